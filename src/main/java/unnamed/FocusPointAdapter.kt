/*
 * Lets code refer to PointAdapter under the name FocusPointAdapter.
 */
package unnamed

typealias FocusPointAdapter = PointAdapter
