/*
 * A terms tag paired with its version number, as listed in LegalInfo's cdd.
 */
package unnamed

data class LegalTerms(val tag: String, val version: Int)
