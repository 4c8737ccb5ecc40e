/*
 * kotlin-reflect's type-checker hook that decides when two type constructors are equal.
 */
package unnamed

typealias TypeEquivalence = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker.TypeConstructorEquality
