/*
 * Lets the consent manager also be named a CMP consent reader.
 */
package unnamed

typealias CmpConsentReader = ConsentManager
