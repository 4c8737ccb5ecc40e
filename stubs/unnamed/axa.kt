// Stands in for paging-common's ViewportHint (internal there), the hint a HintReceiver (xe4) gets.
package unnamed

interface axa
