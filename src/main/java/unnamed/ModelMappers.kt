package unnamed

import com.telsanex.data.model.news.FocusPoint

/** Small mappings from the models to what screens and the database keep. */
object ModelMappers {
    /** The issue's slug: its title in lower case, words joined by dashes, then its number. */
    fun magazineSlug(issue: MagazineIssue): String =
        (issue.title.orEmpty().lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() } + issue.number.toString())
            .joinToString("-")

    fun toFocusPoint(focus: FocusDto): FocusPoint = FocusPoint(focus.x, focus.y)
}
