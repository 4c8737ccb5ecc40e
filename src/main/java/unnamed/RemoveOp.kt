package unnamed

class RemoveOp(
    val node: ListNode,
    val owner: CoroutineJob,
    val expected: Any?
) : AtomicOperation<Any?>() {

    var next: ListNode? = null

    // Succeeds only while the owner is still in the expected state
    override fun prepare(affected: Any): Any? {
        if (owner.currentState() === expected) return null
        return CoroutineUtils.CONDITION_FAILED
    }

    override fun complete(affected: Any, failure: Any?) {
        // On success the link gets node; on failure it gets next. If the chosen node is null,
        // nothing is written.
        val s: ListNode? = if (failure == null) node else next

        val l = s ?: return

        // Replace this operation in the affected node's link with the chosen node
        val node1 = affected as ListNode
        while (!ListNode.updater.compareAndSet(node1, this, l)) {
            // Another thread already replaced this operation, so its result stands.
            if (ListNode.updater.get(node1) !== this) {
                return
            }
        }

        if (failure == null) {
            val node2 = node
            val n1 = next!!
            node2.finishInsert(n1)
        }
    }
}
