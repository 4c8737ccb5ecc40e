package com.telsanex.avengers.ui.account

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.TokenProvider
import unnamed.UserSessionUseCase

/** The account screens' state: whether a session is open and the signed-in user's e-mail. */
class AccountViewModel internal constructor(
    private val userSession: UserSessionUseCase,
    private val tokenProvider: TokenProvider,
) : ViewModel() {
    private val connected = MutableStateFlow(false)
    private val userEmail = MutableStateFlow<String?>(null)

    val isConnected: StateFlow<Boolean> get() = connected
    val email: StateFlow<String?> get() = userEmail

    /** Reads the session again; a session whose profile can't be fetched counts as closed. */
    suspend fun refresh() {
        val profile = tokenProvider.token()?.let { token -> runCatching { userSession.fetchWith(token) }.getOrNull() }
        userEmail.value = profile?.attribute("Email")
        connected.value = profile != null
    }

    suspend fun logout() {
        userSession.clearSession()
        refresh()
    }
}
