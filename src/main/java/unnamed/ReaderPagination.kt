package unnamed

/** Whether the reader's article pages may page on their own; locked while the page pictures show. */
class ReaderPagination {
    var locked = false
}
