/*
 * Short name for kotlin-reflect's internal FunctionTypeKind type; it adds nothing to it.
 */
package unnamed

typealias FunctionTypeKind = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
