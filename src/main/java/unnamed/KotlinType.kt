/*
 * Kotlin reflection's internal KotlinType, kept under the same short name here.
 */
package unnamed

typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
