// Stands in for the type of the first argument of a shrunk SDK's merged-class constructor
// (obfuscated); the constructor discards it, so no member is used.
package unnamed

interface CallContext
