/*
 * Short name for Kotlin reflection's internal constant value type.
 */
package unnamed

typealias ConstantValue<T> = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<T>
