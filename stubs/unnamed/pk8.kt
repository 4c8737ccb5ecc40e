// Stands in for an ad SDK's ad controller: c() tells whether an ad is loaded; b holds the current ad.
package unnamed

abstract class pk8 {
    @JvmField
    val b = Session(AdElement(null, null))

    abstract fun c(): Boolean

    abstract fun f(listener: an8)

    class Session(@JvmField val currentAdElement: AdElement)

    class AdElement(@JvmField val D: mj8?, @JvmField val u: Extra?)

    class Extra(@JvmField val k: Any?)
}
