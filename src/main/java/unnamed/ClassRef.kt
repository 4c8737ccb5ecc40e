/*
 * Another name for kotlin-reflect's internal TypeConstructor; both names denote one type.
 */
package unnamed

typealias ClassRef = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
