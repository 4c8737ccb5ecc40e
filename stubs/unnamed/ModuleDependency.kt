// Stands in for the obfuscated dependency entry that ModuleFirstFinder picks from a Module's dependencies.
package unnamed

interface ModuleDependency
