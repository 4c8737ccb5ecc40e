package unnamed

/** A factory over the graph's provider; [kind] tells the four bindings built this way apart. */
class SwitchingFactory(private val provider: tv7<*>, private val kind: Int)
