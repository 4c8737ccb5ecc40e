// Stands in for PubMatic OpenWrap's full-screen placement (obfuscated): placement kind and size.
package unnamed

class RequestTargeting(@JvmField val placement: Int, @JvmField val adSize: AdSize2)
