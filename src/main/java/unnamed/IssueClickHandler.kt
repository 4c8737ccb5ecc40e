/*
 * A single-method interface, so a lambda can serve as an issue click handler.
 */
package unnamed

import com.telsanex.data.model.magazine.IssueDataObject

fun interface IssueClickHandler {
    fun onMagSelected(mag: IssueDataObject)
}
