/*
 * Alias naming the Kotlin reflection runtime's internal Name class Scope.
 */
package unnamed

typealias Scope = kotlin.reflect.jvm.internal.impl.name.Name
