/*
 * Another name for the reflection runtime's internal BinaryVersion of Kotlin metadata.
 */
package unnamed

typealias MetadataVersion = kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
