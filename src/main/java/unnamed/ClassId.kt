/*
 * Another name for kotlin-reflect's internal ClassId; both names mean one type.
 */
package unnamed

typealias ClassId = kotlin.reflect.jvm.internal.impl.name.ClassId
