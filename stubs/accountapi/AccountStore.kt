// Stands in for the account API's data: accounts, sessions, action links, newsletters and
// bookmarks, kept in memory for AccountApiDispatcher.
package accountapi

import java.util.UUID

class Bookmark(val id: String, val brand: String?, val type: String?, val contentId: String?, val path: String?, val expire: String?)

class Account(val userId: String, val email: String, var name: String?, var password: String?) {
    var phone: String? = null
    var role = "user"

    /** The e-mail was proven: a link sent to it was used, or Google vouched for it. */
    var verified = false
    val newsletters = linkedSetOf<String>()
    val bookmarks = mutableListOf<Bookmark>()

    /** What the user has paid for, as the API names it: "no-ads", "paid-web-content", "paid-web-magazine". */
    val entitlements = mutableListOf<String>()
}

/** A link sent by e-mail: [kind] is "connect" (magic link) or "reset" (password reset). */
class ActionLink(val token: String, val kind: String, val userId: String)

class AccountStore {
    val accounts = mutableListOf<Account>()
    val refreshTokens = mutableMapOf<String, String>()
    val revokedTokens = mutableSetOf<String>()

    /** The links the API "sent", newest last; a link is used up when exchanged. */
    val outbox = mutableListOf<ActionLink>()
    val newsletterCatalog = linkedMapOf("daily" to "La quotidienne", "weekly" to "L'hebdo", "offers" to "Offres partenaires")

    /** The API's pages by key: title and HTML body. */
    val pages = linkedMapOf(
        "terms" to ("Conditions d'utilisation" to "<p>Conditions générales d'utilisation du service.</p>"),
        "privacy" to ("Données personnelles" to "<p>Comment vos données sont utilisées.</p>"),
    )

    fun byEmail(email: String) = accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }

    fun byId(userId: String) = accounts.firstOrNull { it.userId == userId }

    fun create(email: String, name: String?, password: String?) =
        Account(UUID.randomUUID().toString(), email, name, password).also { accounts += it }

    fun sendLink(kind: String, account: Account) =
        ActionLink(UUID.randomUUID().toString(), kind, account.userId).also { outbox += it }

    fun takeLink(token: String, kind: String): Account? {
        val link = outbox.firstOrNull { it.token == token && it.kind == kind } ?: return null
        outbox -= link
        return byId(link.userId)?.also { it.verified = true }
    }
}
