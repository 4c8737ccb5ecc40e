/*
 * Another name for Url; values of either name are interchangeable.
 */
package unnamed

typealias PublicIdPath = Url
