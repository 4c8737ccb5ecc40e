/*
 * Kotlin reflection's internal function-type kind for KSuspendFunction, under a local name.
 */
package unnamed

typealias KSuspendFunctionKind = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.KSuspendFunction
