package unnamed

/** A section's "see all" link, labelled [labelRes]. */
class SectionFooterItem(val labelRes: Int, val listener: SectionClickListener)
