package com.telsanex.bliss.network.model

/** The titles of the catalogue, each with its latest issues. */
class APIMonoBrandCatalog(val titles: List<APITitleParution>?)
