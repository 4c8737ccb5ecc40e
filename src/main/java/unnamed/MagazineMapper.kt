/*
 * Turns one backend issue and the title it belongs to into the kiosk's IssueDataObject; the
 * private constructor leaves the shared instance as the only way in.
 */
package unnamed

import com.telsanex.bliss.network.model.APILastIssue
import com.telsanex.bliss.network.model.APITitleParution
import com.telsanex.data.model.magazine.IssueDataObject
import java.time.LocalDate

/** Makes the kiosk's issues from the backend's issues of a title. */
class MagazineMapper private constructor() {
    /**
     * Brand fields stay null and bookmarked starts false; a null release date stays null, while
     * text that is not an ISO local date makes LocalDate.parse throw.
     */
    fun map(title: APITitleParution, issue: APILastIssue) = IssueDataObject(
        id = issue.id,
        brandName = null,
        brandImage = null,
        brandDescription = null,
        releaseDate = issue.releaseDate?.let(LocalDate::parse),
        image = issue.cover,
        imageRatio = issue.formatRatio,
        free = issue.isFree,
        storeProductId = issue.storeProductId,
        periodicity = issue.periodicity,
        bookmarked = false,
        titleId = title.id,
        title = title.name,
        number = issue.number,
        pagesCount = issue.pages
    )

    companion object {
        val instance = MagazineMapper()
    }
}
