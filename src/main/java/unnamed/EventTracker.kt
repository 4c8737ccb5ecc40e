/*
 * An event tracker type that declares no members of its own.
 */
package unnamed

interface EventTracker
