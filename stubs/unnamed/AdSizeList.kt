// Stands in for PubMatic OpenWrap's banner format (obfuscated): the sizes an impression accepts.
package unnamed

class AdSizeList(@JvmField val sizes: Array<AdSize2>)
