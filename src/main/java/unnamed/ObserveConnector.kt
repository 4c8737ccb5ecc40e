package unnamed

import com.torvito.android.v4.ui.connector.ConnectionState

/** Follows the connector's state for as long as the caller's scope lives; a success opens the shared session. */
suspend fun observeConnector(connector: EmailConnector) {
    connector.connectionState.flow.collect { state ->
        if (state is ConnectionState.Success) UserSession.getInstance().session = state.session
    }
}
