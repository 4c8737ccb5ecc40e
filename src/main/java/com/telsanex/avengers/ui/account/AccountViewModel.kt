package com.telsanex.avengers.ui.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.PmcSession
import unnamed.UserSessionUseCase

/**
 * The account screens' state: whether a session is open and the signed-in user's e-mail, read
 * again each time the account's session opens, refreshes or closes.
 */
class AccountViewModel internal constructor(
    private val userSession: UserSessionUseCase,
    sessions: Flow<PmcSession?>,
) : ViewModel() {
    private val connected = MutableStateFlow(false)
    private val userEmail = MutableStateFlow<String?>(null)

    val isConnected: StateFlow<Boolean> get() = connected
    val email: StateFlow<String?> get() = userEmail

    init {
        viewModelScope.launch { sessions.collect { refresh() } }
    }

    /** A session whose profile can't be fetched counts as closed. */
    private suspend fun refresh() {
        val profile = userSession.profile().getOrNull()
        userEmail.value = profile?.attribute("Email")
        connected.value = profile != null
    }

    suspend fun logout() {
        userSession.clearSession()
    }
}
