// Stands in for AndroidX Lifecycle's CreationExtras: values by key.
package unnamed

open class vu1(@JvmField val a: Map<Any, Any?>)
