// Stands in for the obfuscated pair of ints that SwitchLambda2 restores from a saved two-item list.
package unnamed

class IntPair(val first: Int, val second: Int)
