/*
 * Binds table-of-contents entries to TextView rows. setItems replaces the list and redraws every
 * row. Each bind formats the row's number and title and activates the selected row, and a click on
 * the row goes to onClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R

/** The rows of an issue's table of contents: each article with the page it starts on; [selectedPosition] is highlighted. */
class TableOfContentsAdapter(
    private val inflater: LayoutInflater,
    private val onClick: (IssueArticle) -> Unit,
) : RecyclerView.Adapter<TableOfContentsAdapter.Row>() {

    /**
     * Setting it redraws nothing; rows show the new value only once they are bound again.
     */
    var selectedPosition = 0
    private var items: List<IssueArticle> = emptyList()

    fun setItems(items: List<*>) {
        // Anything that isn't an IssueArticle is dropped, so positions count articles only.
        this.items = items.filterIsInstance<IssueArticle>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(inflater.inflate(R.layout.item_table_of_content, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        val article = items[position]
        // An article without a title shows its article_id instead.
        holder.text.text = holder.text.context.getString(R.string.reader_toc_entry, article.number, article.title ?: article.article_id)
        holder.text.isActivated = position == selectedPosition
        holder.text.setOnClickListener { onClick(article) }
    }

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)
}
