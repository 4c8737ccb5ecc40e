// Stands in for the obfuscated name of Kotlin's FunctionReferenceImpl (a compiled function
// reference), whose raw FunctionBase clashes with the typed FunctionN that big-arity references
// implement; it keeps the arity and the bound receiver that the reference calls through.
package unnamed

@Suppress("UNUSED_PARAMETER")
abstract class FunctionRef(val arity: Int, val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int)
