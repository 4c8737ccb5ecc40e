package unnamed

/** The data of a slideshows query: the slideshows connection, null when absent. */
data class Slideshows(val edges: EdgesData?)
