/*
 * An interface with no members; UrlRouter takes a set of them.
 */
package unnamed

interface UrlHandler
