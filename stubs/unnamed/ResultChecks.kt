// Stands in for another obfuscated name of the standard library's kotlin.ResultKt facade.
package unnamed

typealias ResultChecks = ResultKt
