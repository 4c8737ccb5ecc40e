package unnamed

/** Gives the reader where each page of an issue is ([PageLoader]). */
interface PageUriSource
