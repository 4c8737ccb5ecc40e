package com.telsanex.bliss.network.model

/** An issue of the catalogue; [releaseDate] is an ISO date ("2024-03-01"); [rights], what gives it. */
class APILastIssue(
    val id: String,
    val number: Int,
    val cover: String?,
    val releaseDate: String?,
    val pages: Int,
    val formatRatio: Float,
    val isFree: Boolean,
    val storeProductId: String?,
    val periodicity: String?,
    val rights: List<APIIssueRight>?
)
