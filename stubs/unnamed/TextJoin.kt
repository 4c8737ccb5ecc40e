// Stands in for an obfuscated string-concatenation helper: the one TextConcat stands in for.
package unnamed

typealias TextJoin = TextConcat
