/*
 * Holds an AccountManager given at construction and exposes nothing from it.
 */
package unnamed

class AccountStateHolder(private val accountManager: AccountManager)
