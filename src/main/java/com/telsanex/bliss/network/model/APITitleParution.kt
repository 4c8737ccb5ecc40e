package com.telsanex.bliss.network.model

/** A title of the catalogue, with its latest issues ([parutions]). */
class APITitleParution(
    val id: String,
    val name: String?,
    val position: Int?,
    val brandId: String?,
    val parutions: List<APILastIssue>?
)
