/*
 * Gives Kotlin reflection's internal TypeWithEnhancementKt class a shorter name here.
 */
package unnamed

typealias Enhancements = kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
