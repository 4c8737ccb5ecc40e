package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telsanex.caminteresse.R

/** A single footer cell closing a news list. */
class FooterAdapter(private val inflater: LayoutInflater) : RecyclerView.Adapter<FooterAdapter.FooterHolder>() {

    class FooterHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = 1

    /** Shares one view-type space with the list adapter; its layout id is a type no list cell has. */
    override fun getItemViewType(position: Int): Int = R.layout.cell_news_footer_news

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterHolder =
        FooterHolder(inflater.inflate(R.layout.cell_news_footer_news, parent, false))

    override fun onBindViewHolder(holder: FooterHolder, position: Int) = Unit
}
