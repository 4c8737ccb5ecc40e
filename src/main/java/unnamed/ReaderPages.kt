package unnamed

/** The pages of the issue open in the reader. */
class ReaderPages(val pages: List<ReaderPage>)
