/*
 * Catalogue model with a required id and an optional name.
 */
package com.telsanex.bliss.network.model

class APIParutionCatalogElisa(val id: String, val name: String?)
