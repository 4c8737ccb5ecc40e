/*
 * The contact form's app id, held as a plain string.
 */
package unnamed

typealias ContactAppId = String
