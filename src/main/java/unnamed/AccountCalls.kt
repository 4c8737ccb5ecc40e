package unnamed

import java.net.ConnectException
import java.time.Instant

/**
 * Runs [block] for the signed-in user: fails when offline or signed out, and refreshes an expired
 * token first (failing when the refresh gives none).
 */
suspend fun <T> tryWithToken(
    networkInfo: NetworkInfo,
    tokenProvider: TokenProvider,
    block: suspend () -> T,
): Result<T> {
    if (!networkInfo.isOnline()) return Result.failure(ConnectException("no network available"))
    val token = tokenProvider.token() ?: return Result.failure(IllegalStateException("not signed in"))
    val expiresAt = token.expiresAt
    if (expiresAt != null && !expiresAt.isAfter(Instant.now())) {
        tokenProvider.refresh() ?: return Result.failure(IllegalStateException("session expired"))
    }
    return runCatching { block() }
}

suspend fun <T> async(
    tokenProvider: TokenProvider,
    networkInfo: NetworkInfo,
    execution: suspend () -> T,
): Result<T> = tryWithToken(networkInfo, tokenProvider, execution)

/** Runs [block] when online, without a session token. */
suspend fun <T> asyncTransaction(networkInfo: NetworkInfo, block: suspend () -> T): Result<T> {
    if (!networkInfo.isOnline()) return Result.failure(ConnectException("no network available"))
    return runCatching { block() }
}
