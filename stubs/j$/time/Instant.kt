// Stands in for the desugared library's java.time.Instant (the j$ package that Android's
// core-library desugaring renames java.time to); it is java.time's own class.
package `j$`.time

typealias Instant = java.time.Instant
