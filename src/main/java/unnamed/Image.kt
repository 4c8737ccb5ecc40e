/*
 * Another name for Media; it adds nothing to it.
 */
package unnamed

typealias Image = Media
