/*
 * A pair of coordinates, either of which may be null.
 */
package unnamed

data class Point(val x: Double?, val y: Double?)
