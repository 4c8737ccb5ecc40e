/*
 * Another name for Kotlin reflection's internal SourceFile descriptor type.
 */
package unnamed

typealias SourceFile = kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
