package com.torvito.android.v4.ui.connector

import unnamed.PmcSession
import unnamed.UserActions

/** Where a connect screen's sign-in or sign-up stands, as its connectors report it. */
sealed class ConnectionState {
    data object IDLE : ConnectionState()

    data object InProgress : ConnectionState()

    data class RequestUserAction(val action: UserActions) : ConnectionState()

    data class Success(val session: PmcSession, val accessToken: String?, val email: String?) : ConnectionState()

    data class Error(val reason: String? = null) : ConnectionState()
}
