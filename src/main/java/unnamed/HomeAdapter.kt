package unnamed

/** The home's list of sections and banners, as the banner updater names it. */
typealias HomeAdapter = SectionAdapter
