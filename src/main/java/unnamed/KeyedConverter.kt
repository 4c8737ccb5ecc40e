package unnamed

/**
 * get is final, so every lookup is reduced to the class reference and handled by resolveKey.
 */
abstract class KeyedConverter : TypeEnhancer() {

    // Resolves a type through its class reference
    final override fun get(key: SimpleTypeMarker): TypeEnhancement? {
        return resolveKey(key.constructor)
    }

    abstract fun resolveKey(classRef: ClassRef): TypeEnhancement?

    companion object
}
