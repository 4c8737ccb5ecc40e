/*
 * Kotlin reflection's internal function-type kind for KFunction, under a local name.
 */
package unnamed

typealias KFunctionKind = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.KFunction
