package unnamed

import android.view.View
import com.telsanex.data.model.magazine.IssueDataObject

interface OnIssueClickListener {
    fun onClick(v: View, data: IssueDataObject)
}
