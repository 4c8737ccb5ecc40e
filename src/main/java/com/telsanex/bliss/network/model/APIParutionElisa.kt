package com.telsanex.bliss.network.model

/** An issue as the reading service describes it: its table of contents, assets and audience-measurement address. */
class APIParutionElisa(val id: String, val summary: String?, val assets: String?, val urlACPM: String?)
