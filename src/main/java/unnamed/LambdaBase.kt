/*
 * Kotlin's internal Lambda base class for Unit-returning lambdas, named LambdaBase here.
 */
package unnamed

typealias LambdaBase = kotlin.jvm.internal.Lambda<Unit>
