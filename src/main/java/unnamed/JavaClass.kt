/*
 * Kotlin reflection's internal Java class structure type, under a shorter local name.
 */
package unnamed

typealias JavaClass = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
