package unnamed

/** The session's use cases over the shared session [store]. */
class SessionComponents(private val store: AccountApiClient, private val networkInfo: NetworkInfo) {
    internal fun a(): UserSessionUseCase = UserSessionUseCase(store, store, networkInfo)
}
