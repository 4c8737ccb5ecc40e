/*
 * kotlin-reflect's internal UnwrappedType, with the same name in this package.
 */
package unnamed

typealias UnwrappedType = kotlin.reflect.jvm.internal.impl.types.UnwrappedType
