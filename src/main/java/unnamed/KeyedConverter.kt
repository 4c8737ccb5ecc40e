package unnamed

/**
 * resolve is final, so every lookup is reduced to the class reference and handled by resolveKey.
 */
abstract class KeyedConverter : TypeEnhancer() {

    // Resolves a type through its class reference
    final override fun resolve(key: SimpleTypeMarker): TypeEnhancement {
        return resolveKey(key.toClassRef())
    }

    abstract fun resolveKey(classRef: ClassRef): TypeEnhancement

    companion object
}
