package unnamed

/** Injected into the tabbed home; the home reads nothing from it. */
class CategoryHelper
