package unnamed

import kotlinx.coroutines.flow.Flow

/** The user's account at the account API: the provider of its open session, and its sessions. */
class ConnectedAccount(private val client: AccountApiClient) {
    /** The provider that opened the session; null when signed out or opened by another. */
    val provider: SessionProvider?
        get() = client.session?.let { session -> SessionProvider.entries.firstOrNull { it.name == session.provider } }

    fun stateChanges(): Flow<PmcSession?> = client.sessions
}
