/*
 * Short name for the Function case of kotlin-reflect's FunctionTypeKind.
 */
package unnamed

typealias FunctionKind = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind.Function
