/*
 * Another name for kotlin-reflect's internal SimpleType class.
 */
package unnamed

typealias DefaultTypeHolder = kotlin.reflect.jvm.internal.impl.types.SimpleType
