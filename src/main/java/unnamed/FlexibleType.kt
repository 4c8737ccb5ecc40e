/*
 * Lets code refer to Kotlin reflection's internal FlexibleType from this package.
 */
package unnamed

typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType
