package com.telsanex.bliss.network.model

/** Reading ticket of an issue; [value] goes into the client page and parution paths. */
class APIToken(val value: String)
