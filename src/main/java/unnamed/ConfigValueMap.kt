/*
 * Wraps a fixed map as a keyed converter: lookups return the stored enhancement or null, and the
 * flag answers approximateCapturedTypes.
 */
package unnamed

class ConfigValueMap(
    val map: Map<ClassRef, TypeEnhancement>,
    val isEnabled: Boolean,
) : KeyedConverter() {
    override fun isEmpty(): Boolean = map.isEmpty()

    override fun approximateCapturedTypes(): Boolean = isEnabled

    override fun resolveKey(key: ClassRef): TypeEnhancement? {
        return map[key]
    }
}
