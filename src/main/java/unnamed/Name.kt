/*
 * Another name for the reflection runtime's internal Name type.
 */
package unnamed

typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
