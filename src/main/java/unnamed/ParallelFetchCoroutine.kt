package unnamed

/**
 * Builds the block that combines [fetchers] into the collector it is run with.
 */
fun fetchInParallel(fetchers: Array<ItemStore>): suspend (ItemCollector) -> Unit = { collector ->
    combineFetchers(FetchArrayFactory(fetchers, 2), FetchTransform(4, null), collector, fetchers)
}
