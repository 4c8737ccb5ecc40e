package unnamed

/** A banner cell; its view type (1 to 1000) is the banner's number plus one. */
class SearchItem(val placement: AdPlacement) : ItemBase(placement.index + 1)
