// Stands in for the obfuscated keys of a Module's values; ModuleFirstFinder reads DEPENDENCIES.
package unnamed

enum class DependencyKey {
    DEPENDENCIES,
}
