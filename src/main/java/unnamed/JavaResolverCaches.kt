/*
 * Kotlin reflection's internal JavaResolverCache type, given the plural name JavaResolverCaches
 * here.
 */
package unnamed

typealias JavaResolverCaches = kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
