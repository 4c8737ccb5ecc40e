package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A connect screen's current [ConnectionState], starting at IDLE. */
class ConnectionStateFlow {
    private val state = MutableStateFlow<ConnectionState>(ConnectionState.IDLE)

    val flow: StateFlow<ConnectionState> get() = state

    var value: ConnectionState
        get() = state.value
        set(value) {
            state.value = value
        }

    fun update(value: ConnectionState) {
        state.value = value
    }

    /** Shows the session opening, then whether [login] opened it. */
    suspend fun openSession(login: suspend () -> PmcSession) {
        update(ConnectionState.InProgress)
        update(runCatching { login() }.fold({ ConnectionState.Success(it, it.token?.token, null) }, { ConnectionState.Error(it.message) }))
    }
}
