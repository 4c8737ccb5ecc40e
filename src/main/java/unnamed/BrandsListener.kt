package unnamed

fun interface BrandsListener {
    /** Brands left the catalogue. */
    fun onBrandsChanged()
}
