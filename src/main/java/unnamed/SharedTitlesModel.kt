package unnamed

/** The titles shared by the pages of the all-issues screen. */
interface SharedTitlesModel
