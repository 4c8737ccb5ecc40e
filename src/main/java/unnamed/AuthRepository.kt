package unnamed

/** The account calls made over Apollo (see [signupCoroutine]). */
class AuthRepository(val service: AuthService) {
    /** The account API's Apollo calls, as the issue lookups reach them. */
    val remoteDataSource: AuthApi
        get() = service.api

    /** The account API, as the page lookups reach it. */
    val pageService: AuthService
        get() = service
}
