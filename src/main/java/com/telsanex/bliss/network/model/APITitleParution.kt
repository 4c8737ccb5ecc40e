package com.telsanex.bliss.network.model

class APITitleParution
