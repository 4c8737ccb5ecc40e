/*
 * Lets code refer to Kotlin reflection's internal FqName from this package.
 */
package unnamed

typealias FqName = kotlin.reflect.jvm.internal.impl.name.FqName
