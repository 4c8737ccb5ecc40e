/*
 * Another name for kotlin-reflect's deserialization ClassData; one type, two names.
 */
package unnamed

typealias ClassData = kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
