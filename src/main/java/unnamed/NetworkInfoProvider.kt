/*
 * Names NetworkInfo also as NetworkInfoProvider; both mean the same type.
 */
package unnamed

typealias NetworkInfoProvider = NetworkInfo
