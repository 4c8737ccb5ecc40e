/*
 * Aliases Kotlin reflection's internal suspend-function kind under a shorter name.
 */
package unnamed

typealias SuspendFunctionKind = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.SuspendFunction
