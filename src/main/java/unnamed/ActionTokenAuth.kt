/*
 * Wraps an optional ActionTokenPayload in a data class; the payload may be null.
 */
package unnamed

data class ActionTokenAuth(val payload: ActionTokenPayload?)
