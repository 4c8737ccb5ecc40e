/*
 * Lets code refer to AppDispatchers under the name DispatcherSet.
 */
package unnamed

typealias DispatcherSet = AppDispatchers
