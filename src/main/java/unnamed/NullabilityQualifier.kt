/*
 * Another name for Kotlin reflection's internal type-enhancement NullabilityQualifier.
 */
package unnamed

typealias NullabilityQualifier = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier
