/*
 * Tests that adding a bookmark checks connectivity and the token before it reaches the bookmark
 * API. It uses a fake API that records each added title id and a fake token provider that counts
 * refreshes. Tokens carry a real exp claim, so whether one has expired depends on the clock. An
 * expired token must be refreshed once before the call, a valid one must not be refreshed, and
 * being offline, signed out or failing to refresh must leave the API uncalled.
 */
package account

import java.net.ConnectException
import java.time.Instant
import java.time.LocalDateTime
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BookmarkOperations
import unnamed.BookmarkRepository
import unnamed.JwtToken
import unnamed.TokenProvider

@RunWith(RobolectricTestRunner::class)
class BookmarkRepositoryTest {

    /**
     * Builds a three-part token from a "{}" header and a payload whose only claim is exp in epoch
     * seconds, each base64url-encoded without padding; an instant of 1000 seconds gives the
     * payload {"exp":1000}.
     */
    private fun jwt(expiresAt: Instant): JwtToken {
        val enc = Base64.getUrlEncoder().withoutPadding()
        return JwtToken("${enc.encodeToString("{}".toByteArray())}.${enc.encodeToString("""{"exp":${expiresAt.epochSecond}}""".toByteArray())}.c2ln")
    }

    /**
     * Only addBookmark is exercised; it answers "added" and records the title id, so the list
     * shows exactly which adds reached the API.
     */
    private class Api : BookmarkOperations {
        val calls = mutableListOf<String?>()
        override suspend fun addBookmark(
            titleId: String?, titleType: String?, language: String?, region: String?, titleName: String?, createdAt: LocalDateTime?,
        ) = "added".also { calls += titleId }
        override suspend fun getBookmarks(titleId: String?, titleType: String?, query: String?, page: Int, size: Int) = null
        override suspend fun deleteBookmark(bookmarkId: String?, imdbId: String?, title: String?, titleType: String?) = null
        override suspend fun query(kind: String, key: String, locale: String, region: String, pageSize: Int, pageIndex: Int) = Unit
    }

    /**
     * token() always hands back current, and refresh() hands back refreshed while counting how
     * often it was asked.
     */
    private class Tokens(val current: JwtToken?, val refreshed: JwtToken?) : TokenProvider {
        var refreshes = 0
        override suspend fun token() = current
        override suspend fun refresh() = refreshed.also { refreshes++ }
    }

    /**
     * The connectivity lambda returns the online flag, so a test can switch the network off
     * without touching the token.
     */
    private fun add(api: Api, tokens: Tokens, online: Boolean = true) = runBlocking {
        BookmarkRepository(api, tokens) { online }.addBookmark("a1", "article", "fr", "FR", "t", null)
    }

    @Test
    fun expiredTokenIsRefreshedBeforeTheCall() {
        val api = Api()
        // The current token expired a minute ago and the refreshed one lasts an hour, so exactly
        // one refresh is expected before the single recorded call.
        val tokens = Tokens(jwt(Instant.now().minusSeconds(60)), jwt(Instant.now().plusSeconds(3600)))
        assertEquals(Result.success("added"), add(api, tokens))
        assertEquals(1, tokens.refreshes)
        assertEquals(listOf<String?>("a1"), api.calls)

        val live = Tokens(jwt(Instant.now().plusSeconds(3600)), null)
        assertTrue(add(api, live).isSuccess)
        assertEquals(0, live.refreshes)
    }

    @Test
    fun noCallOfflineSignedOutOrWhenTheRefreshFails() {
        val api = Api()
        val live = Tokens(jwt(Instant.now().plusSeconds(3600)), null)
        // Offline must fail with ConnectException even though the token is valid.
        assertTrue(add(api, live, online = false).exceptionOrNull() is ConnectException)
        assertTrue(add(api, Tokens(null, null)).isFailure)
        assertTrue(add(api, Tokens(jwt(Instant.now().minusSeconds(60)), null)).isFailure)
        // All three failures leave the list empty, so none of them reached the API.
        assertEquals(emptyList<String?>(), api.calls)
    }
}
