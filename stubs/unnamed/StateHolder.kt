// Stands in for the obfuscated marker type that SwitchLambda2's first branch and ObjectHolder carry.
package unnamed

interface StateHolder
