// Stands in for the desugared library's java.util.concurrent.ThreadLocalRandom (the j$ package that
// Android's core-library desugaring renames java.* to); it is java's own class.
package `j$`.util.concurrent

typealias ThreadLocalRandom = java.util.concurrent.ThreadLocalRandom
