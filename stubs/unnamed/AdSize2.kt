// Stands in for PubMatic OpenWrap's POBAdSize: an ad size in dp.
package unnamed

class AdSize2(@JvmField val width: Int, @JvmField val height: Int)
