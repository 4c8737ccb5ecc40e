/*
 * A singleton object with no members.
 */
package unnamed

object DefaultSyncHandler
