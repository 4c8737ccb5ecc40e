/*
 * Keeps a SessionState and an integer index; no members are declared.
 */
package unnamed

class SessionFlag(private val state: SessionState, private val index: Int)
