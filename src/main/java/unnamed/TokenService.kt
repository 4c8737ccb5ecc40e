package unnamed

/** The magazine backend as [TokenRefreshAction] calls it. */
class TokenService(val networkApi: ApiService)
