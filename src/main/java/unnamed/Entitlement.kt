/*
 * Names the kinds of access a user can be entitled to.
 */
package unnamed

enum class Entitlement {
    NO_ADS,
    PAID_MAGAZINE_CONTENT,
    PAID_CONTENT,
}
