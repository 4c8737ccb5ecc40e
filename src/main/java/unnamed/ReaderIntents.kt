package unnamed

import android.content.Context
import android.content.Intent
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.data.model.magazine.IssueBookmark
import com.telsanex.data.model.magazine.IssueDataObject

object ReaderIntents {
    /** Opens the page reader on [data], which it reads from the "id" and "title" extras. */
    fun createIntent(context: Context, data: IssueDataObject): Intent =
        ReaderActivity.createIntent(context, IssueBookmark.Default(data.id, data.title, false))
}
