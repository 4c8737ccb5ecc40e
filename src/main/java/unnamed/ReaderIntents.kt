package unnamed

import android.content.Context
import android.content.Intent
import com.telsanex.data.model.magazine.IssueDataObject

object ReaderIntents {
    /** Opens the page reader on [data], which it reads from the "id" and "title" extras. */
    fun createIntent(context: Context, data: IssueDataObject): Intent =
        Intent().setClassName(context, "com.telsanex.bliss.ui.reader.ReaderActivity")
            .putExtra("id", data.id)
            .putExtra("title", data.title)
}
