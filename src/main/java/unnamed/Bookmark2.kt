package unnamed

import java.time.LocalDate

/** A bookmarked issue, by id and release date. */
class Bookmark2(val magazineId: String, val issueDate: LocalDate?)
