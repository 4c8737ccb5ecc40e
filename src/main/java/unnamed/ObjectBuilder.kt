/*
 * Another name for Gson's internal ObjectConstructor, which creates instances of T.
 */
package unnamed

typealias ObjectBuilder<T> = com.google.gson.internal.ObjectConstructor<T>
