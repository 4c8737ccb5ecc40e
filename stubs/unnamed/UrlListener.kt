// Stands in for PubMatic OpenWrap's URL-handler listener (obfuscated).
package unnamed

interface UrlListener {
    fun onOpened()

    fun onOpenFailed(url: String)
}
