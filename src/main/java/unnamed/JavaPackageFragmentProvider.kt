/*
 * Kotlin reflection's internal lazy Java package fragment provider, under a shorter name.
 */
package unnamed

typealias JavaPackageFragmentProvider = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
