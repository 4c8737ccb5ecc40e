/*
 * Another name for a class from kotlin-reflect's internal deserialization package.
 */
package unnamed

typealias DataFinder = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder
