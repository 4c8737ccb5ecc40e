// The obfuscated name of kotlin-stdlib's FunctionBase, as AbstractLambda (a copy of kotlin's Lambda) implements it.
package unnamed

typealias mj3 = kotlin.jvm.internal.FunctionBase<Any?>
