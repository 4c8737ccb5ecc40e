package com.telsanex.bliss.network.model

import com.telsanex.data.model.magazine.Brand

/** The kiosk's home as the backend describes it: its brands. */
class ApiStoreInfo(val brands: List<Brand>?)
