// Stands in for PubMatic OpenWrap's network result listener (obfuscated).
package unnamed

interface ResultListener {
    fun onSuccess(result: Any?)

    fun onDataReady(q: PobError)
}
