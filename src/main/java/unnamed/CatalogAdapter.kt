package unnamed

/** The column adapters of a catalogue table; [kind] 0 is the category table, 1 the issue page table. */
class CatalogAdapter(val kind: Int)
