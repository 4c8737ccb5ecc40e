/*
 * A UrlHandler implementation that declares no members of its own.
 */
package unnamed

class FallbackUrlHandler : UrlHandler
