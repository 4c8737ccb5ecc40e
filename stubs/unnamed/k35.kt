// Stands in for the obfuscated name of AndroidX Lifecycle's Lifecycle.State (the library is served; this is its name in the copies).
package unnamed

typealias k35 = androidx.lifecycle.Lifecycle.State
