/*
 * Pairs a string key with a boolean value; both are read-only.
 */
package unnamed

class BooleanAttribute(val key: String, val value: Boolean)
