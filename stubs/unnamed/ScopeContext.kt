// Stands in for the obfuscated value that ScopedCollector hands on to its collector (CollectScope)
// with the scalar adapters; nothing is called on it.
package unnamed

interface ScopeContext
