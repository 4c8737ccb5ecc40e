/*
 * Lets code refer to Point under the name FocusPoint.
 */
package unnamed

typealias FocusPoint = Point
