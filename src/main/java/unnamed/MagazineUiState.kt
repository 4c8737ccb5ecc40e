package unnamed

/** What the issue screen shows: the issue, and whether the user may read it. */
class MagazineUiState(val magazine: MagazineIssue, val canRead: Boolean)
