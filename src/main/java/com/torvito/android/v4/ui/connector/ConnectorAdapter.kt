package com.torvito.android.v4.ui.connector

import android.os.Bundle
import unnamed.ConnectorScreen

/** The connect screen's connectors, in module order. */
class ConnectorAdapter(private val connectors: List<ConnectorScreen>) : Iterable<ConnectorScreen> by connectors {
    /** The connector with this id, or null. */
    fun getConnector(id: String): ConnectorScreen? = connectors.firstOrNull { it.id == id }

    fun saveState(bundle: Bundle) = connectors.forEach { it.saveState(bundle) }

    fun restoreState(bundle: Bundle) = connectors.forEach { it.restoreState(bundle) }
}
