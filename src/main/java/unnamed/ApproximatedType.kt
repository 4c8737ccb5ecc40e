/*
 * Gives Kotlin reflection's internal NewCapturedType the shorter name ApproximatedType.
 */
package unnamed

typealias ApproximatedType = kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType
