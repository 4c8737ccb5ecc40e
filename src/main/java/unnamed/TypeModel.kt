/*
 * kotlin-reflect's internal SimpleType, a non-flexible Kotlin type, under another name.
 */
package unnamed

typealias TypeModel = kotlin.reflect.jvm.internal.impl.types.SimpleType
