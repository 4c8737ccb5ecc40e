package unnamed

/** Null checks of values handed between the graph's bindings. */
object aw {
    @JvmStatic fun u(value: Any?) {
        java.util.Objects.requireNonNull(value)
    }
}
