// Stands in for the obfuscated source that TaggedHolder (kind 19) pairs with its synchronized map.
package unnamed

interface ConfigSource
