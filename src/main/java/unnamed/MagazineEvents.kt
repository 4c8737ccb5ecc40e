package unnamed

import com.telsanex.data.model.magazine.IssueDataObject

/** The actions asked for on the issue screen: each one hands the issue it is about to [handler]. */
class MagazineEvents(private val handler: (IssueDataObject) -> Unit) {
    fun post(event: () -> IssueDataObject) = handler(event())
}
