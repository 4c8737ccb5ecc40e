// Stands in for the obfuscated entry type that EntryKeyMapper maps to a key (a holds the value the
// key is made from).
package unnamed

class p7b(@JvmField val a: Any?)
