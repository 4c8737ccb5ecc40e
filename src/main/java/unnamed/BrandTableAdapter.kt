package unnamed

/** The column adapters of the brand table. */
class BrandTableAdapter
