/*
 * Another name for kotlin-reflect's internal ErrorUtils class.
 */
package unnamed

typealias DefaultSupertypes = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
