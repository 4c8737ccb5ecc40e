package unnamed

class ConfigValueMap(
    val map: Map<ClassRef, TypeEnhancement>,
    override val isEnabled: Boolean,
) : KeyedConverter() {
    override val isEmpty: Boolean
        get() = map.isEmpty()

    /**
     * Returns null for a key with no entry in map.
     */
    override fun resolveKey(key: ClassRef): TypeEnhancement? {
        return map[key]
    }
}
