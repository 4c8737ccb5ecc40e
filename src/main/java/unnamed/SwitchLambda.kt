package unnamed

import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.bliss.ui.devices.DeviceListFragment
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.data.model.magazine.Category

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Single-argument function object whose body is chosen by [selector];
 * [delegate] and [source] carry the values captured by that body.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    val selector: Int,
    val delegate: Any?,
    val source: Any?,
) : BaseLambda(1), (Any?) -> Any? {

    /** Maps the current row of [cursor] to the value built by the captured mapper. */
    fun mapRow(cursor: DbCursor): Any? {
        when (selector) {
            6 -> {
                val mapper = delegate as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val column0 = cursor.getString(0)!!
                val column1 = cursor.getString(1)!!
                val column2 = cursor.getString(2)
                val date = if (column2 != null) {
                    (((source as TableQueries).extraAdapters as IssueColumnAdapters).dateAdapter as ColumnCodec).decode(column2) as LocalDate
                } else {
                    null
                }
                val column3 = cursor.getString(3)
                val column4 = cursor.getString(4)
                val column5 = cursor.getLong(5)
                val count = if (column5 != null) {
                    val queries = source as TableQueries
                    ((((queries.columnAdapters as ArticleColumnAdapters).numberAdapter) as ColumnCodec).decode(column5) as Number).toInt()
                } else {
                    null
                }
                val queries = source as TableQueries
                val column6 = CursorDecoding.decodeRequired(cursor, 6, (queries.columnAdapters as ArticleColumnAdapters).primaryAdapter as ColumnCodec)
                val adapters = queries.columnAdapters
                val column7 = CursorDecoding.decodeRequired(cursor, 7, (adapters as ArticleColumnAdapters).secondaryAdapter as ColumnCodec)
                val column8 = CursorDecoding.decodeOptional(cursor, 8, adapters.nullableAdapter as ColumnCodec)
                val column9 = cursor.getBoolean(9)!!
                val column10 = cursor.getString(10)!!
                return mapper(
                    column0, column1, date, column3, column4, count, column6, column7, column8, column9, column10,
                    cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14)
                )
            }
            7 -> {
                val mapper = delegate as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val column0 = cursor.getString(0)!!
                val column1 = cursor.getString(1)!!
                val column2 = cursor.getString(2)
                val column3 = cursor.getBoolean(3)!!
                val column4 = CursorDecoding.decodeRequired(
                    cursor, 4, ((source as TableQueries).columnAdapters as ArticleColumnAdapters).tertiaryAdapter as ColumnCodec
                )
                val column5 = cursor.getBoolean(5)!!
                return mapper(column0, column1, column2, column3, column4, column5)
            }
            8 -> {
                val mapper = delegate as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val column0 = cursor.getString(0)!!
                val column1 = cursor.getString(1)
                val list = if (column1 != null) {
                    ((source as EntityQueries).adapterSet as ListColumnAdapters).listAdapter.decode(column1) as List<*>
                } else {
                    null
                }
                val column2 = cursor.getString(2)
                val column3 = cursor.getBoolean(3)!!
                val column4 = cursor.getString(4)
                val column5 = cursor.getLong(5)!!
                return mapper(column0, list, column2, column3, column4, column5)
            }
            9 -> {
                val mapper = delegate as (Any?, Any?) -> Any?
                val column0 = cursor.getString(0)!!
                val adapter = ((source as EntityQueries).adapterSet as IssueColumnAdapters).longAdapter as ColumnCodec
                val column1 = cursor.getLong(1)!!
                return mapper(column0, adapter.decode(column1))
            }
            10 -> {
                val mapper = delegate as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val column0 = cursor.getString(0)!!
                val column1 = cursor.getString(1)
                val column2 = cursor.getString(2)
                val date = if (column2 != null) {
                    (((source as EntityQueries).adapterSet as IssueColumnAdapters).dateAdapter as ColumnCodec).decode(column2) as LocalDate
                } else {
                    null
                }
                val queries = source as EntityQueries
                val column3 = CursorDecoding.decodeOptional(cursor, 3, (queries.adapterSet as IssueColumnAdapters).nullableAdapter as ColumnCodec)
                val column4 = cursor.getBoolean(4)!!
                val column5 = cursor.getString(5)
                val column6 = cursor.getString(6)
                val column7 = cursor.getString(7)
                val column8 = cursor.getString(8)
                val adapters = queries.adapterSet
                val column9 = CursorDecoding.decodeRequired(cursor, 9, (adapters as IssueColumnAdapters).primaryAdapter as ColumnCodec)
                val column10 = cursor.getBoolean(10)!!
                val column11 = cursor.getBoolean(11)!!
                val column12 = CursorDecoding.decodeRequired(cursor, 12, adapters.secondaryAdapter as ColumnCodec)
                val column13 = cursor.getDouble(13)!!
                val column14 = cursor.getLong(14)!!
                return mapper(
                    column0, column1, date, column3, column4, column5, column6, column7, column8, column9,
                    column10, column11, column12, column13, column14
                )
            }
            11 -> {
                val mapper = delegate as (Any?, Any?, Any?) -> Any?
                val column0 = cursor.getString(0)!!
                return mapper(
                    column0,
                    cursor.getString(1),
                    CursorDecoding.decodeRequired(
                        cursor, 2, ((source as EntityQueries).adapterSet as IssueColumnAdapters).tertiaryAdapter as ColumnCodec
                    )
                )
            }
            else -> {
                val mapper = delegate as (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val column0 = cursor.getLong(0)!!
                val column1 = cursor.getString(1)!!
                val column2 = cursor.getString(2)
                val column3 = cursor.getString(3)
                val queries = source as EntityQueries
                val column4 = CursorDecoding.decodeRequired(cursor, 4, (queries.adapterSet as ValuePair).first as ColumnCodec)
                val column5 = cursor.getBoolean(5)!!
                val adapter = (queries.adapterSet as ValuePair).second as ColumnCodec
                val column6 = cursor.getString(6)!!
                return mapper(column0, column1, column2, column3, column4, column5, adapter.decode(column6))
            }
        }
    }

    /** Binds the captured values as the statement's arguments. */
    fun bindArguments(binder: SqlStatement) {
        when (selector) {
            12 -> {
                binder.bindString(0, delegate as String)
                (source as Collection<*>).forEachIndexed { index, value ->
                    binder.bindString(index + 1, value as String)
                }
            }
            26 -> {
                val args = delegate as KeyTimeArgs
                binder.bindString(0, args.key)
                binder.bindLong(
                    1,
                    (((source as TableQueries).extraAdapters as TaggedHolder).primary as ColumnCodec).encode(args.time) as Long?
                )
            }
            27 -> {
                val args = delegate as KeyTimeArgs
                binder.bindString(0, args.key)
                binder.bindLong(
                    1,
                    (((source as TableQueries).extraAdapters as TaggedHolder).primary as ColumnCodec).encode(args.time) as Long?
                )
            }
            28 -> {
                val args = delegate as KeyTimeRangeArgs
                binder.bindString(0, args.key)
                binder.bindLong(
                    1,
                    (((source as TableQueries).extraAdapters as TaggedHolder).primary as ColumnCodec).encode(args.time) as Long?
                )
                binder.bindLong(2, args.firstBound)
                binder.bindLong(3, args.secondBound)
            }
            else -> {
                val args = delegate as KeyTimeLimitArgs
                binder.bindString(0, args.key)
                binder.bindLong(
                    1,
                    (((source as TableQueries).extraAdapters as TaggedHolder).primary as ColumnCodec).encode(args.time) as Long?
                )
                binder.bindLong(2, args.bound)
            }
        }
    }

    /** Body of a database transaction. */
    fun runTransaction(transaction: TransactionContext) {
        when (selector) {
            13 -> {
                val store = delegate as FavoriteArticlesStore
                val queries = (store.database as MagazineDatabase).articleQueries
                val mapper = FavoriteIdsMapper.INSTANCE
                val favorites = QueryFactory.createQuery(
                    286364502,
                    arrayOf("article"),
                    queries.driver,
                    "Article.sq",
                    "favoriteIds",
                    "SELECT id_issue, id_article, title, favorite FROM article WHERE favorite = 1",
                    RowMapperAdapter(mapper, 0)
                ).executeAsList() as Iterable<FavoriteArticle>
                val articles = source as List<FavoriteArticle>
                // Unfavorite stored articles that are no longer in the given list
                for (favorite in favorites) {
                    val match = articles.firstOrNull { it.id == favorite.id }
                    if (match == null) {
                        val idArticle = favorite.articleId
                        val idIssue = favorite.issueId
                        val articleQueries = (store.database as MagazineDatabase).articleQueries
                        val binder = ArticleKeyBinder(idArticle, idIssue, 0)
                        (articleQueries.driver as SqlDriver).execute(
                            -1064437204,
                            "UPDATE article\nSET favorite = 0,\nfavorite_state = 0,\nfavorite_synced= 1\nWHERE id_article = ? AND id_issue = ?",
                            binder
                        )
                        articleQueries.notifyQueries(-1064437204, TableNotifiers.favoriteCleared)
                    }
                }
                for (article in articles) {
                    store.saveFavorite(article.issueId, article.articleId, article.favoriteInfo)
                    store.updateFavoriteState(article.issueId, article.articleId)
                }
            }
            14 -> {
                val categories = delegate as List<Category>
                val queries = source as EntityQueries
                for (category in categories) {
                    queries.insert(category.id)
                }
            }
            22 -> {
                val apiIds = ArrayList<String>()
                val categories = delegate as List<com.telsanex.data.model.news.Category>
                val sync = source as NewsCategorySync
                categories.forEachIndexed { index, category ->
                    apiIds.add(category.apiId)
                    val queries = (sync.database as NewsDatabase).categoryQueries
                    val apiId = category.apiId
                    val slug = category.slug
                    val title = category.title
                    val root = category.isRoot
                    val displayType = category.displayType
                    SharedUtils.executeStatement(
                        queries,
                        CategoryUpsertStatement(queries, index + 10, root, displayType, apiId, slug, title)
                    )
                    queries.notifyQueries(-1938261357, QueryKeyEmitters.CATEGORY_UPSERTED)
                }
                // Remove the categories that were not part of this update
                val queries = (sync.database as NewsDatabase).categoryQueries
                val sql = "DELETE FROM Category WHERE apiId NOT IN " + BaseQueries.createArguments(apiIds.size)
                val binder = ListArgumentsBinder(5, apiIds)
                (queries.driver as SqlDriver).execute(null, sql, binder)
                queries.notifyQueries(613455973, QueryKeyEmitters.CATEGORY_DELETED)
            }
            23 -> {
                val repository = delegate as NewsArticleRepository
                val payload = source as NewsArticlePayload
                val article = payload as NewsArticleDto
                val image = article.images?.firstOrNull() as ImageItem?
                val sourceItem = article.sources?.firstOrNull() as SourceItem?
                val tags = article.tags
                val tag = tags?.firstOrNull() as TagItem?
                val articleQueries = (repository.database as NewsDatabase).newsQueries
                val apiId = article.apiId
                val section = article.section
                val sectionSlug = section?.slug
                val title = article.title
                val author = article.author
                val authorName = author?.name
                val authorImageUrl = author?.imageUrl
                val restricted = ArticleRules.isRestricted(payload)
                val video = article.video
                val videoUrl = if (!restricted) video?.media?.url else null
                val videoPosterUrl = video?.media?.posterUrl
                val videoDuration = video?.duration?.toInt() ?: 0
                val sourceName = (sourceItem as SourceDto?)?.name
                val audioUrl = article.podcast?.audio?.url
                val partnerName = article.partner?.name
                val sectionName = section?.name
                val publicationDate = (article.publicationDate?.instant ?: Instant.now()).atOffset(ZoneOffset.UTC)
                val modificationDate = (article.modificationDate?.instant ?: Instant.now()).atOffset(ZoneOffset.UTC)
                val imageDto = image as ImageDto?
                val imageUrl = imageDto?.url
                val imageCaption = imageDto?.caption
                val imageRatio = imageDto?.ratio?.toFloat() ?: 0.0f
                val focusPoint = imageDto?.focus?.let { ModelMappers.toFocusPoint(it) }
                val imageCredit = imageDto?.credit
                val keywords = article.keywords
                    ?.filter { !TextUtils.isEmpty((it as KeywordDto).value) }
                    ?.map { (it as KeywordDto).value ?: "" }
                val tagDto = tag as TagDto?
                val tagSlug = tagDto?.slug
                val tagLabel = tagDto?.label
                val content = article.content
                val isRestrictedContent = ArticleRules.isRestricted(payload)
                SharedUtils.executeStatement(
                    articleQueries,
                    ArticleUpsertStatement(
                        articleQueries, title, sectionSlug, audioUrl, authorName, authorImageUrl, modificationDate,
                        videoUrl, videoPosterUrl, videoDuration, sourceName, imageCaption, imageUrl, imageCredit,
                        tagLabel, tagSlug, partnerName, keywords, content, isRestrictedContent, sectionName,
                        imageRatio, focusPoint, apiId, publicationDate
                    )
                )
                articleQueries.notifyQueries(1260594329, QueryKeyEmitters.ARTICLE_UPSERTED)
                val relatedItems = article.relatedItems
                val articleId = article.apiId
                repository.saveRelatedItems(articleId, relatedItems ?: emptyList())
                repository.saveTags(articleId, tags ?: emptyList())
            }
            else -> {
                val responses = delegate as List<NewsArticleResponse>
                val entities = responses.map { NewsArticleMapper.toEntity(it, null) }
                val repository = source as NewsArticleRepository
                for (entity in entities) {
                    repository.upsertArticle(entity)
                    val apiId = entity.apiId
                    repository.saveRelatedItems(apiId, entity.relatedItems)
                    repository.saveTags(apiId, entity.tags)
                }
            }
        }
    }

    fun invoke(list: List<*>?) {
        when (selector) {
            3 -> {
                (delegate as MagazineListAdapter).submitList(list as List<Any>?)
                if (list!!.isEmpty()) {
                    val fragment = source as MagFragment
                    val lastMagsTitleTV = (fragment.binding!! as MagBinding).lastMagsTitleTV
                    ViewExtensions.hide(lastMagsTitleTV)
                } else {
                    val fragment = source as MagFragment
                    val lastMagsTitleTV = (fragment.binding!! as MagBinding).lastMagsTitleTV
                    ViewExtensions.show(lastMagsTitleTV)
                }
            }
            15 -> {
                val adapter = delegate as SimpleListAdapter?
                if (adapter != null) {
                    val adapterItems = adapter.items.toMutableList().also { adapter.items = it }
                    adapterItems.clear()
                    adapterItems.addAll(list!!)
                    adapter.notifyDataSetChanged()
                }
                if (!list.isNullOrEmpty()) {
                    val controller = source as ListStateController
                    controller.setLoading(false)
                    val views = controller.views
                    ViewExtensions.show(views.contentView())
                    ViewExtensions.show(views.headerView())
                }
            }
            16 -> {
                val adapter = delegate as SimpleListAdapter?
                if (adapter != null && list != null) {
                    val adapterItems = adapter.items.toMutableList().also { adapter.items = it }
                    adapterItems.clear()
                    adapterItems.addAll(list)
                    adapter.notifyDataSetChanged()
                }
                if (list != null && list.isNotEmpty()) {
                    val controller = source as ListStateController
                    controller.setLoading(false)
                    val views = controller.views
                    ViewExtensions.hide(views.emptyView())
                    ViewExtensions.show(views.contentView())
                    ViewExtensions.show(views.headerView())
                } else if (list != null) {
                    val controller = source as ListStateController
                    controller.setLoading(false)
                    ViewExtensions.show(controller.views.emptyView())
                } else {
                    (source as ListStateController).setLoading(true)
                }
            }
            17 -> {
                val adapter = delegate as DeviceListAdapter
                val items = list!!
                val devices = adapter.devices
                if (devices != items) {
                    devices.clear()
                    devices.addAll(items)
                }
                adapter.notifyDataSetChanged()
                if (items.isNotEmpty()) {
                    val fragment = source as DeviceListFragment
                    val deviceBinding = fragment.binding!! as DeviceListBinding
                    val title = fragment.getString(
                        com.telsanex.caminteresse.R.string.profile_title_devices,
                        items.size
                    )
                    deviceBinding.titleView.text = title
                }
            }
            else -> {
                (delegate as ReaderThumbnailAdapter).thumbs = list as List<ReaderPage>
                val activity = source as ReaderActivity
                val readerBinding = activity.binding as ReaderBinding
                val hasItems = list!!.isNotEmpty()
                readerBinding.pageProgressIndicator.isEnabled = hasItems
            }
        }
    }

    override fun invoke(argument: Any?): Any? {
        return when (selector) {
            0 -> {
                val state = argument as LoadState
                val screen = delegate as ProgressScreen
                val loading = state.isLoading
                val contentBinding = screen.contentBinding
                if (contentBinding != null) {
                    val indicator: ProgressIndicatorBase? = contentBinding.progressIndicator as CircularProgressIndicator?
                    if (indicator != null) {
                        if (loading) {
                            indicator.show()
                        } else {
                            indicator.hide()
                        }
                    }
                }
                if (state.data != null) {
                    (source as ItemsAdapter).submitList(state.data as List<*>)
                }
                Unit
            }
            1 -> {
                if (!(argument as Boolean)) {
                    val coordinator = delegate as LaunchCoordinator
                    val activity = source as FragmentActivity
                    LaunchCoordinator.applyStartupValue(
                        activity,
                        ((coordinator.settingsProvider.lazyConfig.value as ConfigSource) as AppSettings).startupValue
                    )
                    if (GoogleApiAvailabilityLight.getInstance()
                            .isGooglePlayServicesAvailable(activity.applicationContext) == 0
                    ) {
                        PlayServicesPrompt(activity, PlayServicesPromptCallback(activity))
                    }
                }
                Unit
            }
            2 -> {
                val state = argument as MagazineUiState
                val fragment = delegate as MagFragment
                val context = (source as View).context
                val magazine = state.magazine
                val slug = ModelMappers.magazineSlug(magazine)
                val page = TrackingPage("mag/$slug", slug, "/issue/" + magazine.id, SharedUtils.deviceCategory(context), 56)
                fragment.screenSetup = TrackingPageHolder(page)
                fragment.screenSetup?.track(fragment.analyticsTracker)
                val binding = fragment.binding!! as MagBinding
                val viewContext = (fragment.binding!! as MagBinding).root.context
                val issue = state.magazine
                binding.magTitle.text = issue.title
                val subtitle = ViewExtensions.magazineSubtitle(viewContext!!, issue)
                binding.magSubtitle.text = subtitle
                val magContainer = binding.magContainer
                val params = magContainer.layoutParams as ConstraintParams
                params.dimensionRatio = issue.coverRatio.toString()
                magContainer.layoutParams = params
                val magCover = binding.magCover
                val imageLoader = ImageLoaders.loaderFor(magCover.context)
                val requestBuilder = ImageLoadRequestBuilder(magCover.context)
                requestBuilder.data(issue.coverUrl)
                requestBuilder.target(magCover)
                val request = requestBuilder.build()
                (imageLoader as DefaultImageLoader).enqueue(request)
                val downloadButton = binding.downloadButton
                val downloaded = issue.isDownloaded
                downloadButton.isChecked = downloaded
                downloadButton.isActivated = downloaded
                val downloadText = if (downloaded) {
                    viewContext.getString(com.telsanex.caminteresse.R.string.downloaded_magazine)
                } else {
                    viewContext.getString(com.telsanex.caminteresse.R.string.download_magazine)
                }
                binding.downloadLabel.text = downloadText
                downloadButton.contentDescription = downloadText
                val bookmarkButton = binding.bookmarkButton
                val bookmarked = issue.isBookmarked
                bookmarkButton.isChecked = bookmarked
                bookmarkButton.isActivated = bookmarked
                val bookmarkText = if (bookmarked) {
                    viewContext.getString(com.telsanex.caminteresse.R.string.bookmarked_magazine)
                } else {
                    viewContext.getString(com.telsanex.caminteresse.R.string.bookmark_magazine)
                }
                binding.bookmarkLabel.text = bookmarkText
                bookmarkButton.contentDescription = bookmarkText
                val actionText = binding.mainActionButton
                val productId = issue.productId
                if (productId != null && productId.length != 0) {
                    actionText.setText(com.telsanex.caminteresse.R.string.buy)
                } else {
                    actionText.setText(com.telsanex.caminteresse.R.string.subscribe)
                }
                val hasExtract = issue.hasExtract ?: false
                val actionBinding = fragment.binding!! as MagBinding
                val canRead = state.canRead
                val clickable = canRead || hasExtract
                val mainAction = actionBinding.mainActionButton
                mainAction.isClickable = clickable
                val saveAction = actionBinding.saveAction
                val downloadAction = actionBinding.downloadAction
                val btnMagazineReadExtract = actionBinding.btnMagazineReadExtract
                if (canRead) {
                    ViewExtensions.hide(btnMagazineReadExtract)
                    mainAction.setText(com.telsanex.caminteresse.R.string.read_magazine)
                    ViewExtensions.show(downloadAction)
                    ViewExtensions.show(saveAction)
                } else {
                    ViewExtensions.hide(downloadAction)
                    ViewExtensions.hide(saveAction)
                    if (hasExtract) {
                        ViewExtensions.show(btnMagazineReadExtract)
                        mainAction.setText(com.telsanex.caminteresse.R.string.buy_magazine)
                    } else {
                        mainAction.setText(com.telsanex.caminteresse.R.string.magazine_not_available)
                        ViewExtensions.hide(btnMagazineReadExtract)
                    }
                }
                val trackingContext = fragment.context
                if (trackingContext != null) {
                    val currentTitle = (fragment.viewModel.state.value as MagazineUiState?)
                        ?.magazine?.title
                    val tracker = fragment.analyticsTracker
                    val bundle = Bundle()
                    bundle.putString("screen_type", "magazine_page")
                    bundle.putString("content_title", currentTitle)
                    val number = (fragment.viewModel.state.value as MagazineUiState?)
                        ?.magazine?.number
                    bundle.putString("magazine_title", currentTitle + " - num\u00e9ro " + number)
                    val event = ValuePair(trackingContext, bundle)
                    tracker.trackScreenView(PageContainer(null, ScreenEvent(bundle, trackingContext)))
                }
                Unit
            }
            3 -> {
                invoke(argument as List<*>?)
                Unit
            }
            4 -> {
                if ((argument as LoadStatus) is LoadingStatus) {
                    (delegate as NewsListBinding).swipeRefresh.isRefreshing = true
                    val fragment = source as NewsListFragment
                    (fragment.binding!! as NewsListBinding).loadingBar.progressView.startLoading()
                    (fragment.binding!! as NewsListBinding).loadingBar.messageView
                        .setText(com.telsanex.caminteresse.R.string.loading_current_news)
                } else {
                    (delegate as NewsListBinding).swipeRefresh.isRefreshing = false
                    val fragment = source as NewsListFragment
                    (fragment.binding!! as NewsListBinding).loadingBar.progressView.stopLoading()
                    (fragment.binding!! as NewsListBinding).loadingBar.messageView.setText("")
                }
                Unit
            }
            5 -> {
                val scope = argument as GridContentScope
                val screenState = delegate as GridScreenState
                val count = (screenState.itemsState.value as GridItems).count()
                val itemContent = GridItemContent(screenState, source as (Any?) -> Any?)
                val content = ComposableContent(373937724, itemContent, true)
                val contentType = GridContentTypes.NONE
                val scopeImpl = scope as GridContentScopeImpl
                val interval = GridInterval(null, GridSpans.DEFAULT, contentType, content)
                scopeImpl.intervals.addInterval(count, interval)
                Unit
            }
            6, 7, 8, 9, 10, 11 -> mapRow(argument as DbCursor)
            12 -> {
                bindArguments(argument as SqlStatement)
                Unit
            }
            13, 14 -> {
                runTransaction(argument as TransactionContext)
                Unit
            }
            15, 16, 17, 18 -> {
                invoke(argument as List<*>?)
                Unit
            }
            19 -> {
                val magazine = argument as MagazineIssue
                val activity = delegate as ReaderActivity
                activity.setLoadingVisible(false)
                val readerBinding = source as ReaderBinding
                val loadingPlaceHolderIV = readerBinding.loadingPlaceHolderIV
                val coverUrl = magazine.coverUrl
                val imageLoader = ImageLoaders.loaderFor(loadingPlaceHolderIV.context)
                val requestBuilder = ImageLoadRequestBuilder(loadingPlaceHolderIV.context)
                requestBuilder.data(coverUrl)
                requestBuilder.target(loadingPlaceHolderIV)
                requestBuilder.transformations(SharedUtils.toImmutableList(
                    arrayOf<ImageTransformation>(LoadingTransformation()).toList()
                ))
                val request = requestBuilder.build()
                (imageLoader as DefaultImageLoader).enqueue(request)
                val thumbnails = readerBinding.thumbPageListRV
                val adapter = thumbnails.adapter as? ReaderThumbnailAdapter
                if (adapter != null) {
                    val ratio = magazine.coverRatio
                    if (adapter.coverRatio != ratio) {
                        adapter.coverRatio = ratio
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                    }
                }
                thumbnails.itemAnimator = null
                Unit
            }
            20 -> {
                val readerPages = argument as ReaderPages
                val activity = delegate as ReaderActivity
                val pages = readerPages.pages
                val pagerAdapter = source as ReaderPagerAdapter
                activity.setLoadingVisible(pages.isEmpty())
                val readerBinding = activity.binding as ReaderBinding
                readerBinding.pageProgressIndicator.max = pages.size
                val thumbnailAdapter = (activity.binding as ReaderBinding).thumbPageListRV.adapter as ReaderThumbnailAdapter?
                val label = thumbnailAdapter?.pageLabel((activity.binding as ReaderBinding).readerViewPager.currentItem)
                readerBinding.pageNumberIndicatorTV.text = label
                val wasEmpty = pagerAdapter.pages.size == 0
                val currentPages = pagerAdapter.pages
                if (pages != currentPages) {
                    currentPages.clear()
                    currentPages.addAll(pages)
                    pagerAdapter.notifyDataSetChanged()
                }
                if (wasEmpty && activity.pendingPagePosition == -1) {
                    // First pages received: open the issue at its saved page
                    val current = activity.viewModel.selectedIssue.value as MagazineIssue?
                    if (current != null) {
                        val startPage: Number? = current.lastReadPage ?: current.defaultPage
                        if (startPage != null) {
                            val index = startPage.toInt()
                            (activity.binding as ReaderBinding).readerViewPager.setCurrentItem(index, false)
                        }
                    }
                } else {
                    val pendingPage = activity.pendingPagePosition
                    if (pendingPage > -1) {
                        (activity.binding as ReaderBinding).readerViewPager.setCurrentItem(pendingPage, false)
                        activity.pendingPagePosition = -1
                    }
                }
                Unit
            }
            21 -> {
                val updateInfo = argument as UpdateInfo
                InAppUpdateHelper.logDebug("onSuccess")
                try {
                    val currentTimeMillis = System.currentTimeMillis()
                    val preferences = delegate as SharedPreferences
                    val showCount = preferences.getLong("update_in_app_flexible_show_count", 0L)
                    val lastAsk = preferences.getLong(
                        "update_in_app_flexible_last_ask",
                        currentTimeMillis - InAppUpdateHelper.updateIntervalMillis
                    )
                    InAppUpdateHelper.logDebug(
                        "now: %s, count: %s, lastAsk: %s, diff: %s",
                        currentTimeMillis, showCount, lastAsk, (currentTimeMillis - lastAsk) / 1000
                    )
                    val availability = updateInfo.updateAvailability()
                    if (availability == 3) {
                        InAppUpdateHelper.logDebug("update Availability:DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                        if (showCount >= InAppUpdateHelper.maxRetries) {
                            val activity = InAppUpdateHelper.refActivity.get() as FragmentActivity?
                            if (activity != null) {
                                val options = UpdateOptions.newBuilder(1).build()
                                val requestCode = InAppUpdateHelper.requestCode
                                UpdateManager.startUpdateFlowForResult(updateInfo, activity, options, requestCode)
                                InAppUpdateHelper.logDebug("startUpdateFlowForResult AppUpdateType.IMMEDIATE")
                            }
                        } else if (updateInfo.installStatus() == 11) {
                            InAppUpdateHelper.logDebug("appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED")
                            val listener = InAppUpdateHelper.downloadListener
                            if (listener != null) {
                                listener.onDownloaded(source as UpdateManager)
                            }
                            if (lastAsk + InAppUpdateHelper.updateIntervalMillis <= currentTimeMillis) {
                                val editor = preferences.edit()
                                editor.putLong("update_in_app_flexible_show_count", showCount + 1L)
                                editor.putLong("update_in_app_flexible_last_ask", currentTimeMillis)
                                editor.apply()
                            }
                        } else {
                            val manager = source as UpdateManager
                            synchronized(manager) {
                                manager.listeners.clear()
                            }
                        }
                    } else if (availability == 2) {
                        InAppUpdateHelper.logDebug("UpdateAvailability.UPDATE_AVAILABLE)")
                        if (showCount < InAppUpdateHelper.maxRetries &&
                            updateInfo.isUpdateTypeAllowed(UpdateOptions.newBuilder(0).build())
                        ) {
                            val activity = InAppUpdateHelper.refActivity.get() as FragmentActivity?
                            if (activity != null) {
                                val manager = source as UpdateManager
                                if (lastAsk + InAppUpdateHelper.updateIntervalMillis <= currentTimeMillis) {
                                    InAppUpdateHelper.logDebug("startUpdateFlowForResult AppUpdateType.FLEXIBLE")
                                    manager.prepare()
                                    UpdateManager.startUpdateFlowForResult(
                                        updateInfo, activity, UpdateOptions.newBuilder(0).build(), InAppUpdateHelper.requestCode
                                    )
                                    val editor = preferences.edit()
                                    editor.putLong("update_in_app_flexible_show_count", showCount + 1L)
                                    editor.putLong("update_in_app_flexible_last_ask", currentTimeMillis)
                                    editor.apply()
                                }
                            }
                        } else if (updateInfo.isUpdateTypeAllowed(UpdateOptions.newBuilder(1).build())) {
                            val activity = InAppUpdateHelper.refActivity.get() as FragmentActivity?
                            if (activity != null) {
                                InAppUpdateHelper.logDebug("force update immediate")
                                val options = UpdateOptions.newBuilder(1).build()
                                val requestCode = InAppUpdateHelper.requestCode
                                UpdateManager.startUpdateFlowForResult(updateInfo, activity, options, requestCode)
                            }
                        }
                    } else {
                        val editor = preferences.edit()
                        editor.remove("update_in_app_flexible_show_count")
                        editor.remove("update_in_app_flexible_last_ask")
                        editor.apply()
                    }
                } catch (e: IntentSender.SendIntentException) {
                }
                Unit
            }
            22, 23, 24 -> {
                runTransaction(argument as TransactionContext)
                Unit
            }
            25 -> mapRow(argument as DbCursor)
            else -> {
                bindArguments(argument as SqlStatement)
                Unit
            }
        }
    }
}
