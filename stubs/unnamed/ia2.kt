// Stands in for kotlin-reflect's obfuscated deserialization components resolver.
package unnamed

interface ia2
