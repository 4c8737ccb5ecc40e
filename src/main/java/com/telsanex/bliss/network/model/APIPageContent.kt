/*
 * Network model holding a page content's url, which may be null.
 */
package com.telsanex.bliss.network.model

class APIPageContent(val url: String?)
