package com.telsanex.reader.tracking.model

/**
 * A page read in the reader: the magazine (and the article, when one is tracked), the page (from
 * 1) and where the reading started.
 */
data class ReadEvent(val magazineId: String, val articleId: String?, val page: Int, val origin: String)
