// Stands in for the obfuscated event collector that InstanceFactory pairs with a set of ids.
package unnamed

interface EventCollector
