/*
 * Posts each GraphQL operation through the private call method, which adds the open session's
 * bearer token and returns only the data field named after the operation. Sign-ins go through
 * openSession, and every change of session goes through keep, which updates the refresh token, the
 * reset token, storage and the session flow together. Only fetchUser uses the Apollo client.
 */
package unnamed

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.time.LocalDateTime

/**
 * The account API over GraphQL at [serverUrl]: e-mail sign-in and sign-up, the session (with its
 * refresh token, kept in [storage] so that a start reopens it), the profile and the bookmarks. A
 * GraphQL error is thrown as an [IOException] carrying its message.
 */
class AccountApiClient(
    private val serverUrl: String = serverUrl(),
    private val httpClient: OkHttpClient = OkHttpClient(),
    private val storage: SessionStorage? = null,
) : EmailAccountRepository, AccountManager, ConnectorClient, BookmarkOperations, NewsletterOperations, TokenProvider, UserInfoController, UserInfo {
    private val gson = Gson()

    /**
     * Seeded from storage: the provider key names which access_<provider> key holds the token, so
     * provider google reads access_google. With no provider, or no storage, the client starts
     * signed out.
     */
    private val sessionState = MutableStateFlow(storage?.preferences?.run {
        getString("provider", null)?.let { PmcSession(it, getString("access_$it", null)?.let(::JwtToken), getString("user_id", null)) }
    })

    /** The open session, null when signed out. */
    var session: PmcSession?
        get() = sessionState.value
        /**
         * The setter is private so that keep is its only caller, which keeps the flow, the refresh
         * token and storage in step.
         */
        private set(value) {
            sessionState.value = value
        }

    /** The session as it opens and closes. */
    val sessions: StateFlow<PmcSession?> = sessionState
    /**
     * Read once, for the restored session's provider. It is declared after sessionState because
     * Kotlin initializes properties in order and session reads that flow.
     */
    private var refreshToken: String? = session?.let { storage?.preferences?.getString("refresh_${it.provider}", null) }

    /** The checked token of the password-reset link being followed: the next password change sets the password with it. */
    private var resetToken: String? = null

    /**
     * The token is kept as resetToken only after the call returns without throwing; runCatching
     * turns any failure into a failed Result instead.
     */
    override suspend fun requestPasswordReset(actionToken: String, signupService: String?) = runCatching {
        val data = call("RequestPasswordReset", RESET, mapOf("actionToken" to actionToken, "service" to signupService))
        resetToken = actionToken
        AccountResponse(data?.obj()?.let { PasswordResetData(it.string("action")) })
    }

    /**
     * The email variable carries userId and the name variable carries planId. The answer's
     * actionRequest, or null, becomes the SignupResult.
     */
    override suspend fun signUp(userId: String, planId: String, signupService: String?) = runCatching {
        val data = call("CreateSignupRequest", SIGNUP, mapOf("email" to userId, "name" to planId, "service" to signupService))
        SignupResult(data?.obj()?.string("actionRequest"))
    }

    /**
     * Returns the access token and user id without opening a session; the query asks for no
     * refresh token.
     */
    override suspend fun authenticate(actionToken: String, signupService: String?) = runCatching {
        val data = call("LoginWithActionToken", ACTION_LOGIN, mapOf("actionToken" to actionToken, "service" to signupService))?.obj()
        ActionTokenAuth(data?.let { ActionTokenPayload(it.string("accessToken"), it.string("userId")) })
    }

    /**
     * True only when the answer's sent field is true; an answer without data gives false.
     */
    override suspend fun sendPasswordReset(email: String) = runCatching {
        call("SendPasswordReset", SEND_RESET, mapOf("email" to email))?.obj()?.get("sent")?.asBoolean == true
    }

    /**
     * After a checked reset link, SetPassword uses that token and ignores currentPassword, then
     * clears the token once the call succeeds. Without a link, ChangePassword sends both
     * passwords.
     */
    override suspend fun changePassword(currentPassword: String, newPassword: String) = runCatching {
        val link = resetToken
        if (link == null) call("ChangePassword", CHANGE_PASSWORD, mapOf("currentPassword" to currentPassword, "newPassword" to newPassword))
        else call("SetPassword", SET_PASSWORD, mapOf("actionToken" to link, "password" to newPassword)).also { resetToken = null }
        Unit
    }

    /**
     * Fails with IOException when no session token is open; the fetched profile is not kept.
     */
    override suspend fun syncUser() {
        fetchWith(token() ?: throw IOException("not signed in"))
    }

    /**
     * Logout is sent with the still-open session's token. The finally block then closes the
     * session locally even when the call throws, and the exception still reaches the caller.
     */
    override suspend fun clearSession() {
        try {
            call("Logout", LOGOUT, emptyMap())
        } finally {
            keep(null, null)
        }
    }

    /**
     * Uses the given token rather than the session's, and keeps only the attributes the answer
     * holds. A profile without a name maps just Email and UserId.
     */
    override suspend fun fetchWith(token: JwtToken): AccountProfile {
        val me = call("Me", ME, emptyMap(), token.token)?.obj() ?: throw IOException("no profile")
        val attributes = listOfNotNull(
            me.string("email")?.let { "Email" to it },
            me.string("userId")?.let { "UserId" to it },
            me.string("name")?.let { "Name" to it },
        ).toMap()
        return AccountProfile(token.token, attributes)
    }

    /** The signed-in user's entitlements as the API names them; none when signed out. */
    suspend fun entitlements(): List<String> = if (session == null) emptyList() else
        call("Me", ME, emptyMap())?.obj()?.getAsJsonArray("entitlements")?.map { it.asString }.orEmpty()

    /**
     * Opens a session under the default provider pmc. A GraphQL error is thrown as the refusal,
     * and an empty answer as IOException.
     */
    override suspend fun login(pseudo: String, pass: String): PmcSession = openSession(
        call("Login", LOGIN, mapOf("email" to pseudo, "password" to pass))?.obj() ?: throw IOException("no session")
    )

    /** Opens a session with a Google id token; the account is the token's e-mail's. */
    suspend fun loginWithGoogle(token: String, signupService: String?): PmcSession = openSession(
        call("MobileLoginWithGoogle", GOOGLE_LOGIN, mapOf("token" to token, "signupService" to signupService))?.obj()
            ?: throw IOException("no session"),
        "google",
    )

    /** Opens a session with a Facebook access token. */
    suspend fun loginWithFacebook(token: String, signupService: String?): PmcSession = openSession(
        call("MobileLoginWithFacebook", FACEBOOK_LOGIN, mapOf("token" to token, "signupService" to signupService))?.obj()
            ?: throw IOException("no session"),
        "facebook",
    )

    /**
     * Built on first use with the same server URL, but without the httpClient passed in.
     */
    override val apolloClient: ApolloClient by lazy { ApolloClient.Builder().serverUrl(serverUrl).build() }

    /**
     * GraphQL errors come back inside the ApolloResponse rather than as a RefusalException. The
     * bearer header is added only while the session holds a token.
     */
    override suspend fun fetchUser(username: String): ApolloResponse<UserByUsernameQuery.Data> =
        apolloClient.query(UserByUsernameQuery(username))
            .apply { session?.token?.let { addHttpHeader("Authorization", "Bearer ${it.token}") } }
            .execute()

    override suspend fun token(): JwtToken? = session?.token

    /**
     * With no refresh token, returns null without a call. The call passes a null access token, so
     * no bearer header is sent. A network or HTTP failure keeps the session. A refusal, any non-IO
     * failure, or an answer without data closes it. A good answer reopens the session under its
     * provider with the answer's refresh token.
     */
    override suspend fun refresh(): JwtToken? {
        val current = refreshToken ?: return null
        val answer = runCatching { call("RefreshToken", REFRESH, mapOf("refreshToken" to current), null)?.obj() }
        // Without an answer (offline, or a failing server) the session stays for a later try; a refusal ends it.
        answer.exceptionOrNull()?.let { if (it is IOException && it !is RefusalException) return null }
        val data = answer.getOrNull()
        if (data == null) {
            keep(null, null)
            return null
        }
        return openSession(data, session?.provider ?: "pmc").token
    }

    /**
     * Sends region as brand, titleName as path, and createdAt's ISO text as expire. Returns the
     * answer's message or null.
     */
    override suspend fun addBookmark(
        titleId: String?,
        titleType: String?,
        language: String?,
        region: String?,
        titleName: String?,
        createdAt: LocalDateTime?,
    ): Any? = call(
        "AddBookmark", ADD_BOOKMARK,
        mapOf("brand" to region, "bookmarkType" to titleType, "id" to titleId, "path" to titleName, "expire" to createdAt?.toString()),
    )?.obj()?.string("message")

    override suspend fun getBookmarks(titleId: String?, titleType: String?, query: String?, page: Int, size: Int): Any? =
        call("Bookmarks", BOOKMARKS, mapOf("id" to titleId, "bookmarkType" to titleType, "query" to query, "page" to page, "size" to size))
            ?.asJsonArray?.map { it.obj().string("contentId") }

    override suspend fun deleteBookmark(bookmarkId: String?, imdbId: String?, title: String?, titleType: String?): Any? =
        call("DeleteBookmark", DELETE_BOOKMARK, mapOf("bookmarkId" to bookmarkId, "id" to imdbId, "bookmarkType" to titleType))
            ?.obj()?.string("message")

    /**
     * Maps kind to bookmarkType, key to query, and pageIndex and pageSize to page and size. No
     * data gives an empty list.
     */
    override suspend fun query(kind: String, key: String, locale: String, region: String, pageSize: Int, pageIndex: Int): Any =
        getBookmarks(null, kind, key, pageIndex, pageSize) ?: emptyList<String>()

    /**
     * An empty ids list keeps every newsletter; otherwise ids ["a"] keeps only the newsletter with
     * id a.
     */
    override suspend fun newsletters(ids: List<*>): List<Newsletter> =
        call("Newsletters", NEWSLETTERS, emptyMap())?.asJsonArray
            ?.map { it.obj() }
            ?.filter { ids.isEmpty() || it.string("id") in ids }
            ?.map { Newsletter(it.string("id")!!, it.string("title"), it.get("subscribed").asBoolean) }
            .orEmpty()

    /**
     * One call per id, in order. A failing call throws and stops the rest, while the earlier ones
     * stay applied.
     */
    override suspend fun setNewsletters(ids: List<String>, subscribed: Boolean) {
        for (id in ids) call("SetNewsletter", SET_NEWSLETTER, mapOf("id" to id, "subscribed" to subscribed))
    }

    /** Opens [session], which a connector's sign-in gave (a link's, without refresh token), unless it is open already. */
    fun open(session: PmcSession) {
        // keep gets no refresh token here, so refresh returns null for a session opened this way.
        if (session != this.session) keep(session, null)
    }

    /**
     * An answer without accessToken gives a session with a null token. The answer's refreshToken,
     * or null, is stored with the session.
     */
    private fun openSession(data: JsonObject, provider: String = "pmc"): PmcSession =
        PmcSession(provider, data.string("accessToken")?.let(::JwtToken), data.string("userId")).also { keep(it, data.string("refreshToken")) }

    /** Opens [opened] (or closes the session when null) with its [refresh] token, here and in [storage]. */
    private fun keep(opened: PmcSession?, refresh: String?) {
        refreshToken = refresh
        // A reset link checked before a sign-in or sign-out doesn't carry over; a refresh keeps it.
        if (opened?.userId != session?.userId) resetToken = null
        // Storage is cleared first so the keys of an earlier provider don't linger. putString with
        // a null value removes that key, and apply writes asynchronously.
        storage?.preferences?.edit()?.clear()?.apply {
            if (opened != null) putString("provider", opened.provider).putString("access_${opened.provider}", opened.token?.token)
                .putString("refresh_${opened.provider}", refresh).putString("user_id", opened.userId)
        }?.apply()
        // Assigned last, so collectors of sessions see the new session only after the tokens and
        // storage already match it.
        session = opened
    }

    /**
     * The access token defaults to the session's at call time; refresh passes null to send none.
     */
    private suspend fun call(
        operation: String,
        document: String,
        variables: Map<String, Any?>,
        accessToken: String? = session?.token?.token,
    ): JsonElement? = withContext(Dispatchers.IO) {
        val body = gson.toJson(mapOf("operationName" to operation, "query" to document, "variables" to variables))
        val request = Request.Builder().url(serverUrl)
            .post(body.toRequestBody("application/json".toMediaType()))
            .apply { accessToken?.let { header("Authorization", "Bearer $it") } }
            .build()
        // use closes the response. A status outside 2xx is a plain IOException, and the first
        // GraphQL error becomes a RefusalException. Otherwise data[operation] is returned, such as
        // data.Login for Login, with JSON null given back as null.
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("account API: HTTP ${response.code}")
            val answer = JsonParser.parseString(response.body!!.string()).asJsonObject
            answer.getAsJsonArray("errors")?.firstOrNull()?.let { throw RefusalException(it.obj().string("message")) }
            answer.getAsJsonObject("data")?.get(operation)?.takeUnless { it.isJsonNull }
        }
    }

    /** The API's own refusal of an operation, as its first GraphQL error gives it. */
    private class RefusalException(message: String?) : IOException(message)

    private fun JsonElement.obj() = asJsonObject

    private fun JsonObject.string(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString

    companion object {
        const val DEFAULT_URL = "https://graphql.connect.example/"

        /** The account API's address: the `account.api.url` setting, else the production one. */
        fun serverUrl(): String = System.getProperty("account.api.url") ?: DEFAULT_URL

        /**
         * Each document's root field matches the operation name that call looks up under data; a !
         * marks a variable the API requires.
         */
        private const val SIGNUP = "mutation CreateSignupRequest(\$email: String!, \$name: String, \$service: String) { CreateSignupRequest(email: \$email, name: \$name, service: \$service) { actionRequest } }"
        private const val LOGIN = "mutation Login(\$email: String!, \$password: String!) { Login(email: \$email, password: \$password) { accessToken refreshToken userId } }"
        private const val GOOGLE_LOGIN = "mutation MobileLoginWithGoogle(\$token: String!, \$signupService: String) { MobileLoginWithGoogle(token: \$token, signupService: \$signupService) { accessToken refreshToken userId } }"
        private const val FACEBOOK_LOGIN = "mutation MobileLoginWithFacebook(\$token: String!, \$signupService: String) { MobileLoginWithFacebook(token: \$token, signupService: \$signupService) { accessToken refreshToken userId } }"
        private const val ACTION_LOGIN = "mutation LoginWithActionToken(\$actionToken: String!, \$service: String) { LoginWithActionToken(actionToken: \$actionToken, service: \$service) { accessToken userId } }"
        private const val RESET = "mutation RequestPasswordReset(\$actionToken: String!, \$service: String) { RequestPasswordReset(actionToken: \$actionToken, service: \$service) { action } }"
        private const val SEND_RESET = "mutation SendPasswordReset(\$email: String!) { SendPasswordReset(email: \$email) { sent } }"
        private const val CHANGE_PASSWORD = "mutation ChangePassword(\$currentPassword: String, \$newPassword: String!) { ChangePassword(currentPassword: \$currentPassword, newPassword: \$newPassword) { message } }"
        private const val SET_PASSWORD = "mutation SetPassword(\$actionToken: String!, \$password: String!) { SetPassword(actionToken: \$actionToken, password: \$password) { userId } }"
        private const val REFRESH = "mutation RefreshToken(\$refreshToken: String!) { RefreshToken(refreshToken: \$refreshToken) { accessToken refreshToken userId } }"
        private const val ME = "query Me { Me { userId email name entitlements } }"
        private const val LOGOUT = "mutation Logout { Logout { message } }"
        /**
         * The flat variables are packed into one input object whose fields use snake_case names.
         */
        private const val ADD_BOOKMARK = "mutation AddBookmark(\$brand: String, \$bookmarkType: String, \$id: String!, \$path: String, \$expire: String) { AddBookmark(input: {brand: \$brand, bookmark_type: \$bookmarkType, content_id: \$id, content_path: \$path, expire: \$expire}) { message } }"
        private const val BOOKMARKS = "query Bookmarks(\$id: String, \$bookmarkType: String, \$query: String, \$page: Int, \$size: Int) { Bookmarks(id: \$id, bookmarkType: \$bookmarkType, query: \$query, page: \$page, size: \$size) { id contentId bookmarkType path } }"
        private const val NEWSLETTERS = "query Newsletters { Newsletters { id title subscribed } }"
        private const val SET_NEWSLETTER = "mutation SetNewsletter(\$id: String!, \$subscribed: Boolean!) { SetNewsletter(id: \$id, subscribed: \$subscribed) { id subscribed } }"
        private const val DELETE_BOOKMARK = "mutation DeleteBookmark(\$bookmarkId: String, \$id: String, \$bookmarkType: String) { DeleteBookmark(bookmarkId: \$bookmarkId, id: \$id, bookmarkType: \$bookmarkType) { message } }"
    }
}
