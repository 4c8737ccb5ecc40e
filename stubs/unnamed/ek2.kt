// Stands in for the shrunk runnable that AnalyticsHelper queues after a purchase query: kinds 10
// (purchase history) and 11 (current purchases) both flush the purchase details it collected.
package unnamed

class ek2(kind: Int) : Runnable {
    override fun run() {
        AnalyticsHelper.INSTANCE.flushPurchaseDetails()
    }
}
