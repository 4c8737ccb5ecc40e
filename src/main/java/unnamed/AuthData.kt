/*
 * A data class holding a message and a token string, either of which may be null.
 */
package unnamed

data class AuthData(val message: String?, val jwt: String?)
