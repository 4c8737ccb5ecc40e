/*
 * Gives Gson's TypeToken, which captures a generic type T, a shorter name.
 */
package unnamed

typealias TokenType<T> = com.google.gson.reflect.TypeToken<T>
