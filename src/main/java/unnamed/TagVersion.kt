/*
 * Aliases LegalTerms, so both names refer to one type.
 */
package unnamed

typealias TagVersion = LegalTerms
