/*
 * A UrlHandler that declares no members of its own.
 */
package unnamed

class WebUrlHandler : UrlHandler
