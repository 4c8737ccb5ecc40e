// Stands in for the account API (GraphQL, one POST endpoint): the dispatcher of an OkHttp
// MockWebServer answering each operation by name from an AccountStore.
package accountapi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs access tokens as HS256 JWTs that expire [accessTokenSeconds] after they are given;
 * operations on the user's data need a valid, unrevoked one in the Authorization header.
 * Failures are answered as GraphQL errors with a null `data`.
 */
class AccountApiDispatcher(
    val store: AccountStore = AccountStore(),
    var accessTokenSeconds: Long = 3600,
) : Dispatcher() {
    private val gson = Gson()
    private val secret = UUID.randomUUID().toString().toByteArray()

    override fun dispatch(request: RecordedRequest): MockResponse {
        // GraphQL over HTTP also lets clients send queries with GET, but this stub answers 405 to
        // any method other than POST.
        if (request.method != "POST") return MockResponse().setResponseCode(405)
        val body = runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull()
            ?: return MockResponse().setResponseCode(400)
        val variables = body.getAsJsonObject("variables") ?: JsonObject()
        // Any JSON primitive is read as text here: 7 gives "7" and true gives "true". A GraphQL
        // server checks each variable against the type the query declares for it and rejects a
        // number or boolean given for a String.
        fun arg(name: String): String? = variables.get(name)?.takeUnless { it.isJsonNull }?.asString
        val user = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let(::userOf)
        // The answer is chosen by operationName alone and the query text is never read. A GraphQL
        // server runs the query document itself, so a query that asks for other fields or holds
        // several operations gets no different answer here.
        val operation = body.get("operationName")?.asString
        return try {
            val data: Any? = when (operation) {
                "CreateSignupRequest" -> signup(arg("email"), arg("name"))
                "Login" -> login(arg("email"), arg("password"))
                "SendLoginLink" -> mapOf("sent" to (store.byEmail(required(arg("email")))?.let { store.sendLink("connect", it) } != null))
                "SendPasswordReset" -> mapOf("sent" to (store.byEmail(required(arg("email")))?.let { store.sendLink("reset", it) } != null))
                "MobileLoginWithGoogle" -> googleLogin(required(arg("token")))
                "LoginWithActionToken" -> store.takeLink(required(arg("actionToken")), "connect")
                    ?.let { mapOf("accessToken" to accessToken(it), "userId" to it.userId) } ?: fail("invalid action token")
                "RequestPasswordReset" -> store.outbox.firstOrNull { it.token == arg("actionToken") && it.kind == "reset" }
                    ?.let { mapOf("action" to "new-password") } ?: fail("invalid action token")
                "SetPassword" -> setPassword(required(arg("actionToken")), required(arg("password")))
                "ChangePassword" -> changePassword(signedIn(user), arg("currentPassword"), required(arg("newPassword")))
                "RefreshToken" -> refresh(required(arg("refreshToken")))
                "Me" -> signedIn(user).let { mapOf("userId" to it.userId, "email" to it.email, "name" to it.name, "entitlements" to it.entitlements) }
                "Logout" -> {
                    signedIn(user)
                    store.revokedTokens += request.getHeader("Authorization")!!.removePrefix("Bearer ")
                    store.refreshTokens.values.removeAll { it == user!!.userId }
                    mapOf("message" to "ok")
                }
                "Newsletters" -> signedIn(user).let { account ->
                    store.newsletterCatalog.map { (id, title) -> mapOf("id" to id, "title" to title, "subscribed" to (id in account.newsletters)) }
                }
                "SetNewsletter" -> signedIn(user).let { account ->
                    val id = required(arg("id")).takeIf { it in store.newsletterCatalog } ?: fail("unknown newsletter")
                    if (variables.get("subscribed")?.asBoolean == true) account.newsletters += id else account.newsletters -= id
                    mapOf("id" to id, "subscribed" to (id in account.newsletters))
                }
                "AddBookmark" -> signedIn(user).let { account ->
                    val contentId = required(arg("id"))
                    if (account.bookmarks.none { it.contentId == contentId && it.type == arg("bookmarkType") }) {
                        account.bookmarks += Bookmark(UUID.randomUUID().toString(), arg("brand"), arg("bookmarkType"), contentId, arg("path"), arg("expire"))
                    }
                    mapOf("message" to "bookmark added")
                }
                "Bookmarks" -> signedIn(user).let { account ->
                    val size = variables.get("size")?.asInt ?: 20
                    val page = variables.get("page")?.asInt ?: 0
                    account.bookmarks
                        .filter { b -> (arg("id") ?: b.contentId) == b.contentId && (arg("bookmarkType") ?: b.type) == b.type }
                        .filter { b -> arg("query")?.let { b.path?.contains(it, ignoreCase = true) } ?: true }
                        .drop(page * size).take(size)
                        .map { mapOf("id" to it.id, "brand" to it.brand, "bookmarkType" to it.type, "contentId" to it.contentId, "path" to it.path, "expire" to it.expire) }
                }
                "DeleteBookmark" -> signedIn(user).let { account ->
                    val removed = account.bookmarks.removeAll { b ->
                        (arg("bookmarkId") == null || b.id == arg("bookmarkId")) && (arg("id") == null || b.contentId == arg("id")) &&
                            (arg("bookmarkType") == null || b.type == arg("bookmarkType")) && (arg("bookmarkId") ?: arg("id")) != null
                    }
                    mapOf("message" to if (removed) "bookmark deleted" else "no bookmark")
                }
                "EmailStatus" -> store.byEmail(required(arg("email"))).let { mapOf("exists" to (it != null), "hasPassword" to (it?.password != null)) }
                "User" -> signedIn(user).let { account ->
                    if (!account.email.equals(required(arg("username")), ignoreCase = true)) fail("forbidden")
                    mapOf(
                        "id" to account.userId, "username" to account.email, "phone" to account.phone, "role" to account.role,
                        "token" to accessToken(account), "categories" to account.newsletters.toList(),
                        "profile" to mapOf(
                            "displayName" to account.name, "email" to account.email, "verified" to account.verified,
                            "premium" to account.entitlements.isNotEmpty(),
                        ),
                    )
                }
                "Parution" -> (store.byId(required(arg("userId"))) ?: fail("unknown user")).let { account ->
                    mapOf("parutionId" to required(arg("parutionId")), "access" to ("paid-web-magazine" in account.entitlements))
                }
                "Page" -> store.pages[required(arg("key"))]?.let { (title, content) -> mapOf("key" to arg("key"), "title" to title, "content" to content) }
                else -> fail("unknown operation $operation")
            }
            // The result goes under `data` keyed by the operation name. A GraphQL server instead
            // keys `data` by the query's root field names or their aliases, so a client reading
            // this matches only when those equal the operation name.
            json(mapOf("data" to mapOf(operation to data)))
        } catch (e: ApiError) {
            json(mapOf("data" to null, "errors" to listOf(mapOf("message" to e.message))))
        }
    }

    private fun signup(email: String?, name: String?): Map<String, Any?> {
        val address = required(email).trim()
        if (!EMAIL.matches(address)) fail("invalid email")
        val account = store.byEmail(address) ?: store.create(address, name, null)
        store.sendLink("connect", account)
        return mapOf("actionRequest" to "check-email")
    }

    private fun login(email: String?, password: String?): Map<String, Any?> {
        val account = store.byEmail(required(email))
        if (account?.password == null || account.password != password) fail("invalid credentials")
        return session(account)
    }

    /**
     * A Google id token's e-mail claim names the account, made on first use. Google's signature is
     * not checked: this stand-in doesn't hold Google's keys.
     */
    private fun googleLogin(idToken: String): Map<String, Any?> {
        val claims = runCatching {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(idToken.split('.')[1]))).asJsonObject
        }.getOrNull() ?: fail("invalid google token")
        val email = claims.get("email")?.takeUnless { it.isJsonNull }?.asString ?: fail("invalid google token")
        val account = store.byEmail(email) ?: store.create(email, claims.get("name")?.takeUnless { it.isJsonNull }?.asString, null)
        account.verified = true
        return session(account)
    }

    private fun setPassword(actionToken: String, password: String): Map<String, Any?> {
        if (password.length < MIN_PASSWORD) fail("password too short")
        val account = store.takeLink(actionToken, "reset") ?: fail("invalid action token")
        account.password = password
        return session(account)
    }

    /** An account with a password must give it; one without (link or Google) sets its first. */
    private fun changePassword(account: Account, current: String?, password: String): Map<String, Any?> {
        if (account.password != null && account.password != current) fail("invalid credentials")
        if (password.length < MIN_PASSWORD) fail("password too short")
        account.password = password
        return mapOf("message" to "ok")
    }

    private fun refresh(refreshToken: String): Map<String, Any?> {
        val userId = store.refreshTokens.remove(refreshToken) ?: fail("invalid refresh token")
        return session(store.byId(userId) ?: fail("invalid refresh token"))
    }

    private fun session(account: Account): Map<String, Any?> {
        val refreshToken = UUID.randomUUID().toString()
        store.refreshTokens[refreshToken] = account.userId
        return mapOf("accessToken" to accessToken(account), "refreshToken" to refreshToken, "userId" to account.userId)
    }

    private fun accessToken(account: Account): String {
        val header = encode("""{"alg":"HS256","typ":"JWT"}""")
        val exp = System.currentTimeMillis() / 1000 + accessTokenSeconds
        val payload = encode(gson.toJson(mapOf("sub" to account.userId, "email" to account.email, "exp" to exp, "jti" to UUID.randomUUID().toString())))
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The account the token was signed for, or null when it is forged, expired or revoked. */
    private fun userOf(token: String): Account? {
        val parts = token.split('.')
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2] || token in store.revokedTokens) return null
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        if (claims.get("exp").asLong <= System.currentTimeMillis() / 1000) return null
        return store.byId(claims.get("sub").asString)
    }

    private fun signedIn(user: Account?) = user ?: fail("unauthenticated")

    private fun required(value: String?) = value?.takeIf { it.isNotBlank() } ?: fail("missing argument")

    private fun encode(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.toByteArray()))
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun fail(message: String): Nothing = throw ApiError(message)

    private class ApiError(message: String) : Exception(message)

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        const val MIN_PASSWORD = 8
    }
}
