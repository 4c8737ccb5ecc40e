// The decompiled name of kotlin-stdlib's FunctionBase (a function object that reports its arity).
package unnamed

typealias ArityFunction = kotlin.jvm.internal.FunctionBase<Any?>
