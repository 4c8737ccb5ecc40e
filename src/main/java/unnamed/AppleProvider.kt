/*
 * A single AuthProvider value; as a data object it gets a readable toString and equals.
 */
package unnamed

data object AppleProvider : AuthProvider
