/*
 * Carries a nullable access token and user id, compared by value.
 */
package unnamed

data class ActionTokenPayload(val accessToken: String?, val userId: String?)
