package com.telsanex.bliss.network.model

/** A right that gives an issue: its kind ([type], a shop such as "prismashop") and its product there. */
class APIIssueRight(val type: String, val productId: String?)
