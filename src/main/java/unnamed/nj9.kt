/*
 * Short name for Kotlin reflection's internal SpecialGenericSignatures class.
 */
package unnamed

typealias nj9 = kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
