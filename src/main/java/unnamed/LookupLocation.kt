/*
 * Kotlin reflection's NoLookupLocation enum, named LookupLocation; LookupReason names the same
 * type.
 */
package unnamed

typealias LookupLocation = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
