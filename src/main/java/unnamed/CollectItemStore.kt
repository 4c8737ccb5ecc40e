/*
 * Subscribes a collect block built from the trigger to the reader's item flow.
 */
package unnamed

internal suspend fun collectItemStore(source: ConsentReader, trigger: InitTrigger) {
    val items = (source as CmpConsentReader).items
    items.collect(CollectBlock(2, trigger))
}
