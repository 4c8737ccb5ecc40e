package unnamed

import dagger.internal.Provider

/** A factory over the graph's provider; [kind] tells the four bindings built this way apart. */
class SwitchingFactory(private val provider: Provider<*>, private val kind: Int)
