/*
 * Holds one nullable token string; as a data class it compares by value.
 */
package unnamed

data class TokenData(val token: String?)
