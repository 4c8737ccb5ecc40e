package unnamed

/** The session's use cases over the shared session [store]. */
class SessionComponents(private val store: AccountApiClient) {
    internal fun a(): UserSessionUseCase = UserSessionUseCase(store, store, HostNetworkInfo)
}
