package unnamed

import com.telsanex.data.model.magazine.IssueDataObject

/** Colour of an issue's title in the downloads list: dark once all pages are in, grey before. */
object DefaultTitleColorDelegate {
    fun titleColor(issue: IssueDataObject): Int =
        if (issue.loadPercentage == 100) 0xFF212121.toInt() else 0xFF757575.toInt()
}
