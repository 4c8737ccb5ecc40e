package com.telsanex.avengers.news.detail.item

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.avengers.news.detail.NewsDetailActivity
import com.telsanex.caminteresse.R
import com.telsanex.data.model.news.Tag
import unnamed.BookmarkSaveHandler
import unnamed.Favoritable
import unnamed.NewsContent2
import unnamed.NewsDetail
import unnamed.NewsDetailItemViewModel
import unnamed.NewsDetailRepository
import unnamed.NewsListener
import unnamed.SavedNewsQuery
import unnamed.ShareableFragment
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** One article's page, by the "articleId" or "articleUrl" of its arguments. */
class NewsDetailFragment : Fragment(R.layout.fragment_news_detail), ShareableFragment, Favoritable, NewsListener {
    lateinit var repository: NewsDetailRepository
    lateinit var saveBookmarkHandler: BookmarkSaveHandler
    lateinit var savedNewsQuery: SavedNewsQuery

    val viewModel by viewModels<NewsDetailItemViewModel> {
        viewModelFactory {
            initializer {
                val args = requireArguments()
                NewsDetailItemViewModel(repository, args.getString("articleId"), args.getString("articleUrl"), saveBookmarkHandler, savedNewsQuery)
            }
        }
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = ViewCompat.requireViewById<TextView>(view, R.id.textMessage)
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            message.visibility = if (loading || viewModel.failed.value == true) View.VISIBLE else View.GONE
            message.setText(if (loading) R.string.loading_news_detail_in_progress else R.string.loading_news_detail_error)
        }
        viewModel.detail.observe(viewLifecycleOwner) { bind(view, it) }
        viewModel.saved.observe(viewLifecycleOwner) { saved ->
            val host = activity as? NewsDetailActivity ?: return@observe
            host.menuState.isFavorite = saved
            host.invalidateOptionsMenu()
        }
    }

    private fun bind(view: View, detail: NewsDetail) {
        val news = detail.news
        ViewCompat.requireViewById<TextView>(view, R.id.newsTitleTV).text = news.title
        ViewCompat.requireViewById<TextView>(view, R.id.newsHeaderTV).showText(news.header?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT).trim() })
        ViewCompat.requireViewById<TextView>(view, R.id.newsAuthorTV)
            .showText(news.authors?.takeIf { it.isNotEmpty() }?.let { getString(R.string.news_authors, it.joinToString(", ")) })
        ViewCompat.requireViewById<TextView>(view, R.id.publicationDateTV).showText(news.publicationDate?.let(::dateText))
        ViewCompat.requireViewById<TextView>(view, R.id.readingDurationTV)
            .showText(news.readingTime?.takeIf { it > 0 }?.let { getString(R.string.reading_duration, it) })
        ViewCompat.requireViewById<TextView>(view, R.id.newsCreditTV).showText(news.pictureCredit?.let { getString(R.string.picture_credit, it) })
        ViewCompat.requireViewById<WebView>(view, R.id.newsWebView)
            .loadDataWithBaseURL(news.url, news.contentHtml.orEmpty() + news.contentScripts.orEmpty(), "text/html", "UTF-8", null)
        val tags = ViewCompat.requireViewById<ChipGroup>(view, R.id.tagsContainerFL)
        tags.removeAllViews()
        tags.visibility = if (detail.tags.isEmpty()) View.GONE else View.VISIBLE
        for (tag in detail.tags as List<Tag>) {
            val chip = layoutInflater.inflate(R.layout.view_hashtag, tags, false) as Chip
            chip.text = tag.name
            chip.setOnClickListener { onTagClick(tag) }
            tags.addView(chip)
        }
    }

    private fun TextView.showText(value: CharSequence?) {
        text = value
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** "Publié à 10h05" today, "Publié hier" yesterday, else "Publié le 3/12/2026". */
    private fun dateText(date: OffsetDateTime): String {
        val today = OffsetDateTime.now()
        val yesterday = today.minusDays(1)
        return when {
            date.dayOfYear == today.dayOfYear && date.year == today.year -> getString(R.string.post_at_time, date.format(TIME_FORMAT))
            date.dayOfYear == yesterday.dayOfYear && date.year == yesterday.year -> getString(R.string.post_yesterday)
            else -> getString(R.string.post_on_date, date.format(DATE_FORMAT))
        }
    }

    /** Opens the news of [tag] inside the article host. */
    fun onTagClick(tag: Tag) {
        findNavController().navigate(R.id.newsListFragmentForTag, bundleOf("tag" to tag, "title" to tag.name))
    }

    override fun shareableContent(): NewsContent2? = viewModel.detail.value?.news

    override fun toggleFavorite() {
        viewModel.toggleSaved(requireView())
    }

    private companion object {
        val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH'h'mm", Locale.FRENCH)
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("d/MM/yyyy", Locale.FRENCH)
    }
}
