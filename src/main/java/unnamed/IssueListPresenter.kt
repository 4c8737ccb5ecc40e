package unnamed

/** An issue cell of the kiosk's lists; a click hands its [item] to the list's [IssueAction]. */
typealias IssueListPresenter = IssueViewHolder

/** The issue the cell shows, null before its first bind. */
val IssueListPresenter.item: Any?
    get() = data
