// Stands in for the obfuscated module type whose dependencies ModuleFirstFinder searches: each
// key gives its lazily computed values.
package unnamed

interface Module {
    operator fun get(key: DependencyKey): Lazy<List<Any?>>
}
