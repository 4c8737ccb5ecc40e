// Stands in for an ad SDK's controller listener that reports to a MultiTypeHolder.
package unnamed

class an8(@JvmField val holder: MultiTypeHolder)
