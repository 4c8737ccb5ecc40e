package unnamed

/** A section's title, the string [titleRes]. */
class SectionHeaderItem(val titleRes: Int)
