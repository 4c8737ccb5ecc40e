/*
 * Another name for the reflection runtime's internal NameResolver of metadata.
 */
package unnamed

typealias NameResolver = kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
