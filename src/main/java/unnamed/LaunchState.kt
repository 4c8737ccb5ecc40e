/*
 * Declares an empty interface with no members, which types may implement.
 */
package unnamed

interface LaunchState
