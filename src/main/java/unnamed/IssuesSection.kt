package unnamed

import com.telsanex.data.model.magazine.IssueDataObject

/** A titled row of issues on the kiosk home. */
data class IssuesSection(val title: String?, val issues: List<IssueDataObject>?)
