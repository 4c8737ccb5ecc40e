/*
 * Launches viewModel.updateConsents through k37.o0, passing name before ids, the reverse of
 * updateItems.
 */
package unnamed

class ItemActionController(val viewModel: NewsletterViewModel) {
        fun updateItems(ids: List<String>, name: String, value: Boolean) {
            k37.o0(mt1.D(viewModel), null, null, { viewModel.updateConsents(name, ids, value) }, 3)
        }
    }
