/*
 * Short name for Kotlin reflection's internal integer constant value type.
 */
package unnamed

typealias ConstantLiteral<T> = kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant<T>
