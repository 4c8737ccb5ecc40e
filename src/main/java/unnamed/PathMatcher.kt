/*
 * An empty class with no state, members or behaviour.
 */
package unnamed

class PathMatcher
