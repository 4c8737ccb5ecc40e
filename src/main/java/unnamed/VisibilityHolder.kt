package unnamed

/** A value that a lambda or another call may set and read back. */
class VisibilityHolder {
    @JvmField
    var value: Any? = null
}
