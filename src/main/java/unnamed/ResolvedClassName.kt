/*
 * Alias for the reflection runtime's pairing of a function type kind with its arity.
 */
package unnamed

typealias ResolvedClassName = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor.KindWithArity
