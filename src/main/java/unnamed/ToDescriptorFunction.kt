package unnamed

internal object ToDescriptorFunction : (String) -> String {
    override fun invoke(simpleName: String): String {
        // Names longer than one character become object descriptors, e.g. "Foo" gives "LFoo;"; a
        // one-character name such as "I" is returned unchanged.
        return if (simpleName.length > 1) "L$simpleName;" else simpleName
    }
}
