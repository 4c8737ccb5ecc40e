/*
 * Another name for the Kotlin reflection runtime's internal MemberScope type.
 */
package unnamed

typealias MemberLookupScope = kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
