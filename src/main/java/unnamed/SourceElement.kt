/*
 * Another name for Kotlin reflection's internal SourceElement descriptor type.
 */
package unnamed

typealias SourceElement = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
