/*
 * Kotlin reflection's internal lazy Java package fragment, under a shorter local name.
 */
package unnamed

typealias JavaPackageFragment = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
