/*
 * Short name for the Kotlin reflection runtime's internal KotlinType class.
 */
package unnamed

typealias ReceiverType = kotlin.reflect.jvm.internal.impl.types.KotlinType
