/*
 * The e-mail auth provider: a single object with no state of its own.
 */
package unnamed

data object EmailProvider : AuthProvider
