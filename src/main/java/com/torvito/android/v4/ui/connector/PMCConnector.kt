package com.torvito.android.v4.ui.connector

import unnamed.ConnectorConfig

/** The shop's connector ("prismashop"). */
class PMCConnector : ConnectorConfig()
