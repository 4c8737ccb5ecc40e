package unnamed

/** The decompiled name of kotlinx.coroutines' FlowCollector. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
