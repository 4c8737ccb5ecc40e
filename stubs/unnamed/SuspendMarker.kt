// Stands in for another obfuscated name of Kotlin's CoroutineSingletons (the suspension marker).
package unnamed

typealias SuspendMarker = CoroutineSingletons
