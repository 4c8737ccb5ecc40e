/*
 * Collects the owner's connection-state flow into a ConnectionStateCollector. If any link in the
 * chain is null, it returns without collecting.
 */
package unnamed

class PageLoadCoroutine(private val owner: ContactFormFragment) {

    suspend operator fun invoke() {
        owner.accountDispatcher()?.viewModel?.connectionState?.flow?.collect(ConnectionStateCollector(owner))
    }
}
