// Stands in for Tink's AesCmacParameters.
package unnamed

class ve(@JvmField val keySizeBytes: Int, @JvmField val tagSizeBytes: Int, @JvmField val variant: ue)
