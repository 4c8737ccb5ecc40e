// Stands in for the value a shrunk SDK's merged callback receives (obfuscated); the callback only
// checks its type.
package unnamed

interface Payload
