package unnamed

import com.telsanex.data.model.magazine.IssueDataObject

object TrackingProperties {
    /** The event label of an issue: its title, or its id when it has none. */
    fun fromIssue(data: IssueDataObject): String = data.title ?: data.id
}
