/*
 * Holds one nullable action request; equality and hashing come from that value.
 */
package unnamed

data class SignupResult(val actionRequest: String?)
