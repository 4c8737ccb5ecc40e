// Stands in for paging-common's HintReceiver (internal there): a receives the viewport hints.
package unnamed

interface xe4 {
    fun a(viewportHint: axa)
}
