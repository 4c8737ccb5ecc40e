/*
 * Names Kotlin reflection's internal descriptor annotations type locally.
 */
package unnamed

typealias Annotations = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
