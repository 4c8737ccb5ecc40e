/*
 * Kotlin reflection's internal type utility functions class, named KotlinTypes here.
 */
package unnamed

typealias KotlinTypes = kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
