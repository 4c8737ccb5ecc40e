/*
 * Bundles many unrelated one-argument callbacks into one class, picking the behaviour by id:
 * scroll-into-view, child placement, disposable registration, drag-and-drop lookup, navigation,
 * image state mapping, SQL argument binding, database writes and cancellation cleanup. Calls enter
 * through invoke(Any?), which casts the argument and either handles the id itself or passes it to
 * register, placeChildren, bindArguments, runTransaction or invoke(Throwable), each of which
 * switches on id again. The three captured values take a different type for each id and are cast
 * where they are used, so a mismatch surfaces as a ClassCastException only when that branch runs.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import coil.request.NullRequestDataException
import com.telsanex.avengers.category.CategoryViewModel
import com.telsanex.avengers.news.categories.list.CategoryListFragment
import com.telsanex.data.model.magazine.Brand
import com.telsanex.data.model.magazine.Category
import com.telsanex.data.model.magazine.Title
import com.telsanex.data.model.news.Category as NewsCategory
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Shared one-argument callback; [id] selects which behaviour this instance carries
 * and [value], [value2] and [value3] hold the values captured for it.
 */
public class ActionDispatcher(
    public val value: Any?,
    public val value2: Any?,
    public val value3: Any?,
    public val id: Int
) : FunctionLambda(1), Function1<Any?, Any?> {

    /**
     * Id 6 subscribes an observer to the data for the lifecycle host in value2. Every other id
     * that reaches here (7 from invoke) registers the SaveableRegistry from value3 under the key
     * value2, and returns a disposer built from the same registry, store and key.
     */
    public fun register(): DisposableResult = when (id) {
        6 -> {
            val observer = ValueObserver(value3 as MutableValue, 0)
            val data = value as ObservableData
            data.observe(value2 as LifecycleHost, observer)
            // The returned DisposeAction receives the same data and observer instances that were
            // just subscribed.
            DisposeAction(3, data, observer)
        }
        else -> {
            val store = value as SaveableStateStore
            // A key can hold only one registry at a time, so registering value2 a second time
            // before its entry is removed throws IllegalArgumentException with this message.
            require(!store.registries.containsKey(value2)) {
                "Key $value2 was used multiple times "
            }
            // Any saved state still stored under the key is dropped before the new registry is put
            // in its place.
            store.savedStates.remove(value2)
            val registry = value3 as SaveableRegistry
            store.registries[value2] = registry
            RegistryDisposer(registry, store, value2)
        }
    }

    public fun placeChildren(scope: PlacingScope) {
        when (id) {
            1 -> {
                // The node's x and y go through the context's roundToPx before placement. Both
                // branches use the same pixel values and differ only in which placement call they
                // make.
                val node = value as OffsetNode
                val density: PixelDensity = value3 as MeasureContext
                if (node.rtlAware) {
                    PlacingScope.placeRelativeAt(
                        scope,
                        value2 as MeasuredChild,
                        density.roundToPx(node.x),
                        density.roundToPx(node.y)
                    )
                } else {
                    PlacingScope.placeAt(
                        scope,
                        value2 as MeasuredChild,
                        density.roundToPx(node.x),
                        density.roundToPx(node.y)
                    )
                }
            }
            2 -> {
                val context = value2 as MeasureContext
                val node = value3 as PaddingNode
                // Only the left padding depends on layoutDirection. The top padding is read the
                // same way in either direction.
                PlacingScope.placeAt(
                    scope,
                    value as MeasuredChild,
                    context.roundToPx(node.padding.leftPadding(context.layoutDirection)),
                    context.roundToPx(node.padding.topPadding())
                )
            }
            else -> {
                val policy = value as FlowLayoutPolicy
                val line = value2 as FlowLine
                val layoutDirection = (value3 as MeasureContext).layoutDirection
                // endIndex is exclusive and mainAxisPositions is indexed from the line's start.
                // For example, startIndex 3 and endIndex 6 place children 3, 4 and 5 at
                // positions[0], positions[1] and positions[2].
                for (index in line.startIndex until line.endIndex) {
                    // The !! throws if no placeable was stored for this index.
                    val placeable = policy.placeables[index]!!
                    val childData = (policy.measurables[index] as LayoutMeasurable).parentData() as? FlowChildData
                    // An alignment set on the child's own parent data takes precedence over the
                    // policy-wide crossAxisAlignment.
                    val alignment: CrossAlignment = childData?.crossAxisAlignment ?: policy.crossAxisAlignment
                    val orientation = policy.orientation
                    // orientation 1 lays children out in rows, so the cross axis is vertical
                    val crossAxisSize = if (orientation == 1) placeable.height else placeable.width
                    val crossAxisPosition = alignment.align(
                        line.crossAxisSize - crossAxisSize,
                        if (orientation == 1) LayoutDir.Ltr else layoutDirection
                    )
                    val start = line.startIndex
                    val positions = line.mainAxisPositions
                    // In rows the main-axis position is x and the cross-axis position is y. For
                    // any other orientation the two are swapped.
                    if (orientation == 1) {
                        PlacingScope.placeAt(scope, placeable, positions[index - start], crossAxisPosition)
                    } else {
                        PlacingScope.placeAt(scope, placeable, crossAxisPosition, positions[index - start])
                    }
                }
            }
        }
    }

    public fun bindArguments(statement: BoundStatement) {
        when (id) {
            20 -> {
                // A null number binds null to slot 0. Otherwise it is encoded through the int
                // adapter and widened to Long.
                val number = value as Int?
                var encoded: Long? = null
                if (number != null) {
                    val queries = value3 as AppQueries
                    encoded = (((queries.adapters as ColumnAdapters).intAdapter as ValueAdapter).encode(number) as Number).toLong()
                }
                statement.bindLong(0, encoded)
                statement.bindString(1, value2 as String?)
            }
            21 -> {
                val list = value as List<*>?
                var encoded: String? = null
                if (list != null) {
                    // The encoded list is bound to both slot 0 and slot 2, so the two placeholders
                    // always carry the same value, or null when the list is null.
                    encoded = (((value3 as AppQueries).adapters as ColumnAdapters).listAdapter as ValueAdapter).encode(list) as String
                }
                statement.bindString(0, encoded)
                statement.bindString(1, value2 as String?)
                statement.bindString(2, encoded)
            }
            else -> {
                // Any other id (22 from invoke) binds the date encoded by the date adapter, or
                // null, followed by the string in value2.
                val date = value as LocalDate?
                statement.bindString(
                    0,
                    if (date != null) (((value3 as AppQueries).adapters as ColumnAdapters).dateAdapter as ValueAdapter).encode(date) as String else null
                )
                statement.bindString(1, value2 as String?)
            }
        }
    }

    public fun runTransaction(transaction: TransactionBody) {
        when (id) {
            23 -> {
                (value as AppQueries).clearAll()
                val store = value3 as CategoryStore
                for (item in value2 as List<*>) {
                    val category = item as Category
                    val selected = category.selected
                    // Selected categories get order 1 and the rest get -1. refreshCategory is then
                    // called for each id right after its update.
                    val order = if (selected) 1 else -1
                    val database = store.database as AppDatabase
                    val queries = database.categoryQueries
                    val categoryId = category.id
                    queries.updateCategory(order, selected, categoryId)
                    database.categoryQueries.refreshCategory(categoryId)
                }
            }
            24 -> {
                val store = value2 as TitleStore
                val brand = value3 as Brand
                (value as List<*>).forEachIndexed { index, item ->
                    val title = item as Title
                    val queries = (store.database as AppDatabase).titleQueries
                    val titleId = title.id
                    val name = title.name
                    // A null name stays null in both the name and normalized arguments. The list
                    // index goes to TitleBinder together with the brand id.
                    val normalized = if (name != null) TextFormat.normalize(name) else null
                    val brandId = brand.id
                    StatementRunner.run(queries, TitleBinder(queries, index, name, normalized, titleId, brandId))
                    // Notification runs once per title, not once after the whole list.
                    queries.notifyQueries(69783671, TitleNotifier.titles)
                }
            }
            25 -> {
                val newsQueries = ((value as NewsStore).database as NewsDatabase).newsQueries
                // The stored flag is the opposite of the current status. An item that isSaved
                // reports as saved gets userSaved written false, and an unsaved one gets true.
                val saved = !SaveChecks.isSaved(value2 as SavedStatus)
                val apiId = (value3 as NewsItem).apiId
                (newsQueries.driver as QueryDriver).execute(
                    746326401,
                    "UPDATE News SET userSaved = ? WHERE apiId = ?",
                    SavedFlagBinder(2, saved, apiId)
                )
                // Query listeners are notified only after the UPDATE has run.
                newsQueries.notifyQueries(746326401, QueryNotifiers.news)
            }
            26 -> {
                // Tags missing an id, slug or title are skipped, which is what the !! assertions
                // below rely on.
                val tags = (value as List<*>).filter {
                    val tag = it as TagDto
                    tag.id != null && tag.slug() != null && tag.title != null
                }
                val store = value2 as TagStore
                val newsId = value3 as String
                for (item in tags) {
                    val tag = item as TagDto
                    // Both inserts use SQLite's OR IGNORE, so a row that would break a constraint
                    // is skipped rather than failing the transaction. Each insert is followed by
                    // its own notification.
                    val tagQueries = (store.database as NewsDatabase).tagQueries
                    val tagId = tag.id!!
                    val name = tag.title!!
                    val slug = tag.slug()!!
                    (tagQueries.driver as QueryDriver).execute(
                        -567663287,
                        "INSERT OR IGNORE INTO Tag(id, name, slug) VALUES(?,?,?)",
                        TagBinder(tagId, name, slug, 3)
                    )
                    tagQueries.notifyQueries(-567663287, QueryNotifiers.tags)
                    val linkQueries = (store.database as NewsDatabase).newsToTagQueries
                    val tagSlug = tag.slug()!!
                    (linkQueries.driver as QueryDriver).execute(
                        1738874171,
                        "INSERT OR IGNORE INTO NewsToTag(newsId, tagSlug) VALUES (?,?)",
                        NewsTagBinder(newsId, tagSlug, 6)
                    )
                    linkQueries.notifyQueries(1738874171, QueryNotifiers.newsToTags)
                }
            }
            else -> {
                // Providers without an id or providerName are dropped before the loop, so the
                // later !! assertions only see filtered entries.
                val providers = (value as List<*>).filter {
                    val provider = it as ProviderDto
                    provider.id != null && provider.providerName() != null
                }
                val queries = value2 as AppQueries
                val newsId = value3 as String
                for (item in providers) {
                    val provider = item as ProviderDto
                    val title = provider.title
                    val description = provider.description()
                    val providerId = provider.id!!
                    val providerName = provider.providerName()!!
                    // The DTO's own hashCode is passed to the binder alongside its fields.
                    val hash = provider.hashCode()
                    StatementRunner.run(
                        queries,
                        ProviderBinder(queries, description, title, providerId, providerName, newsId, hash)
                    )
                    queries.notifyQueries(-549963424, QueryNotifiers.providers)
                }
            }
        }
    }

    public fun invoke(e: Throwable) {
        when (id) {
            10 -> {
                (value as Function1<Throwable, Any?>).invoke(e)
                val holder = value2 as ChannelHolder
                (holder.channel as BufferChannel).cancel(e)
                // hand every element still queued to the undelivered-element handler
                do {
                    // A ReceiveFailure result counts as null. The loop stops at the first null,
                    // and each element before it goes to value3 together with the error.
                    var element: Any? = (holder.channel as BufferChannel).tryReceive()
                    if (element is ReceiveFailure) {
                        element = null
                    }
                    val handled = if (element == null) {
                        null
                    } else {
                        (value3 as Function2<Any?, Throwable, Any?>).invoke(element, e)
                        Unit
                    }
                } while (handled != null)
            }
            11 -> {
                val dispatcher = value as TaskDispatcher
                val context = EmptyCoroutineContext
                // If the dispatcher asks to dispatch for an empty context, the removal is posted
                // as a task. Otherwise the observer is removed immediately on the current thread.
                if (dispatcher.needsDispatch(context)) {
                    dispatcher.dispatch(context, RemoveObserverTask(value2 as LifecycleRef, value3 as StateObserver, 1))
                } else {
                    (value2 as LifecycleRef).removeObserver(value3 as StateObserver)
                }
            }
            17 -> {
                val host = value as PreDrawHost
                val observer = value2 as ViewTreeObserver
                val callback = value3 as PreDrawCallback
                // Android's ViewTreeObserver throws if it is used after it stops being alive. In
                // that case the listener is removed from the view's current observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(callback)
                } else {
                    host.view.viewTreeObserver.removeOnPreDrawListener(callback)
                }
            }
            // The empty marker means there is no element. Otherwise the undelivered-element
            // handler runs, and any exception it produces goes to the select's context handler
            // instead of propagating.
            28 -> if (value !== ChannelMarkers.emptyMarker) {
                val handler = (value2 as BufferedQueue).onUndelivered
                val context = ((value3 as SelectClause) as SelectRun).context
                val error = DeliveryFailures.invokeCatching(handler, value, null)
                if (error != null) {
                    CoroutineErrors.handle(context, error)
                }
            }
            else -> {
                // The function in value is called with value2. A failure is reported through the
                // context in value3 rather than thrown.
                val function = value as Function1<*, *>
                val context = value3 as CoroutineContext
                val error = DeliveryFailures.invokeCatching(function, value2, null)
                if (error != null) {
                    CoroutineErrors.handle(context, error)
                }
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                val delta = (o as Number).toFloat()
                // The sign is +1 when reversed and -1 otherwise, and it is applied twice so that
                // consumed matches delta's sign. For example, delta 10 not reversed calls
                // scrollBy(-10), and a return of -6 gives consumed 6, which is below 10 and
                // cancels the animation.
                val sign = if ((value as ScrollIntoViewNode).reversed) 1.0f else -1.0f
                val consumed = (value2 as ScrollTarget).scrollBy(sign * delta) * sign
                if (Math.abs(consumed) < Math.abs(delta)) {
                    (value3 as PendingAnimation).cancel(
                        CoroutineErrors.cancellation(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null
                        )
                    )
                }
                Unit
            }
            1, 2, 3 -> {
                placeChildren(o as PlacingScope)
                Unit
            }
            4 -> {
                // The item count is read fresh from value's source on every call. With 5 items,
                // index 5 throws "Can't scroll to index 5, it is out of bounds [0, 5)". A valid
                // index launches the scroll and returns true.
                val index = (o as Number).toInt()
                val source = (value as Function0<*>).invoke() as ItemCountSource
                if (index < 0 || index >= source.itemCount()) {
                    val message = StringBuilders.of("Can't scroll to index ", index, ", it is out of bounds [0, ")
                        .append(source.itemCount()).append(')').toString()
                    throw IllegalArgumentException(message)
                }
                Launcher.launch(value2 as TaskScope, null, null, ScrollToIndexTask(value3 as LazyScrollState, index, null), 3)
                true
            }
            6, 7 -> {
                // Ids 6 and 7 only check the scope's type and then return register()'s disposer.
                o as DisposeScope
                register()
            }
            8 -> {
                // Each visited node is asked whether it accepts the event. Accepting nodes join
                // the drag manager's interested set through the parent's owner.
                val node = o as DropTargetNode
                val ref = value as BoolRef
                val previous = ref.value
                val accepted = node.accepts(value2 as DropEvent)
                val parent = value3 as DropTargetNode
                if (accepted) {
                    ((Owners.requireOwner(parent) as ComposeHostView).dragAndDropManager as DropManager).interested.add(node)
                }
                // The ref ORs in each result, so once any node accepts it stays true. Returning
                // true continues the visit.
                ref.value = previous or accepted
                true
            }
            9 -> {
                // The first DropTarget that is in the interested set and contains the event's
                // point is stored in the ObjRef, and traversal stops there. Every other node lets
                // it continue.
                val node = o as TraversableNodeBase
                if (node is DropTarget) {
                    if (((Owners.requireOwner(value2 as DropTargetNode) as ComposeHostView).dragAndDropManager as DropManager).interested.contains(node)) {
                        val event = value3 as DropEvent
                        if (Positions.contains(node, Positions.offset(event.nativeEvent.x, event.nativeEvent.y))) {
                            (value as ObjRef).value = node
                            return TraversalAction.CancelTraversal
                        }
                    }
                }
                TraversalAction.ContinueTraversal
            }
            12 -> {
                // The result is null when the entry has no Destination or the navigator returns
                // null. It is the same entry when the navigator returns the same destination.
                // Otherwise it is a new entry for the target with merged arguments.
                val entry = o as BackStackEntry
                var result: BackStackEntry? = null
                val destination = entry.destination as? Destination
                if (destination != null) {
                    val navigator = value as NavigatorBase
                    val arguments = entry.arguments()
                    val options = value2 as NavigationOptions?
                    ExtrasGuard.check(value3)
                    val target = navigator.navigate(destination, arguments, options)
                    if (target != null) {
                        if (target == destination) {
                            result = entry
                        } else {
                            val state = navigator.state()
                            val mergedArguments = target.mergeArgs(entry.arguments())
                            val host = state.owner
                            result = EntryFactory.create(host.context, target, mergedArguments, host.hostState(), host.storeProvider)
                        }
                    }
                }
                result
            }
            13 -> {
                val owner = o as LifecycleHost?
                val navigator = value as FragmentNav
                val pending = navigator.pendingOps
                val fragment = value2 as Fragment
                // A fragment whose tag is the first element of any pending pair is skipped.
                val pendingRemoval = pending.any { (it as Pair<*, *>).first == fragment.tag }
                if (owner != null && !pendingRemoval) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    // The observer is added only when the owner is non-null, no pending op
                    // matches, and the fragment's view lifecycle is at least CREATED.
                    if (lifecycle.currentStage().isAtLeast(LifecycleStage.CREATED)) {
                        lifecycle.addObserver(navigator.viewObserverFactory.invoke(value3 as BackStackEntry) as LifecycleWatcher)
                    }
                }
                Unit
            }
            14 -> ItemRenderer.render(value as ItemRenderer, o as RenderInput, value2 as StateSlot, value3 as StateSlot)
            15 -> {
                // Each loading, success or error state goes to its own optional callback, and
                // nothing happens if that callback is null. ImageEmpty triggers none of them.
                val state = o as ImageState
                when (state) {
                    is ImageLoading -> (value as Function1<ImageState, Any?>?)?.invoke(state)
                    is ImageSuccess -> (value2 as Function1<ImageState, Any?>?)?.invoke(state)
                    is ImageError -> (value3 as Function1<ImageState, Any?>?)?.invoke(state)
                    is ImageEmpty -> {}
                }
                Unit
            }
            16 -> {
                // A loading state gets the placeholder painter. An error caused by
                // NullRequestDataException gets the fallback painter, and any other error gets the
                // error painter. A null painter, or any other state, leaves the state unchanged.
                var state = o as ImageState
                if (state is ImageLoading) {
                    val placeholder = value as ImagePainter?
                    if (placeholder != null) {
                        state = ImageLoading(placeholder)
                    }
                } else if (state is ImageError) {
                    val result = state.result
                    if (result.throwable is NullRequestDataException) {
                        val fallback = value2 as ImagePainter?
                        if (fallback != null) {
                            state = ImageError(fallback, result)
                        }
                    } else {
                        val error = value3 as ImagePainter?
                        if (error != null) {
                            state = ImageError(error, result)
                        }
                    }
                }
                state
            }
            18 -> {
                val received = o as List<*>?
                val adapter: DiffListAdapter = value as CategoryTabsAdapter
                // Emptiness is captured before the submit, since the adapter's count may change
                // after it.
                val wasEmpty = adapter.itemCount == 0
                val categories = received!!
                adapter.differ.submit(categories, null)
                // on first display, jump to the category passed in the arguments
                if (wasEmpty && categories.isNotEmpty() && (value2 as Bundle?) == null) {
                    val fragment = value3 as CategoryListFragment
                    val categoryId = (fragment.args.value as CategoryListArgs).categoryId
                    if (categoryId != null) {
                        val list = (fragment.viewModel.value as CategoryViewModel).categories.currentValue() as List<NewsCategory>?
                        var position = -1
                        if (list != null) {
                            position = list.indexOfFirst { it.apiId == categoryId }
                        }
                        if (position > -1) {
                            val binding: ViewBindingBase = fragment.binding!!
                            (binding as CategoryListBinding).pager.selectPage(position, false)
                        }
                    }
                }
                Unit
            }
            19 -> {
                val scope = o as LazyRowScope
                val items = value as List<*>?
                val count = items?.size ?: 0
                val keyFactory = ItemKeyFactory(items, 3)
                val content = ItemContent(items, value2 as RowCallbacks, value3 as Context)
                val block = ComposableBlock(-548335703, content, true)
                val contentType = ContentTypeFactory.none
                val itemsScope = scope as LazyItemsScope
                itemsScope.intervals.add(count, ItemInterval(keyFactory, contentType, block))
                Unit
            }
            20, 21, 22 -> {
                bindArguments(o as BoundStatement)
                Unit
            }
            23, 24, 25, 26, 27 -> {
                runTransaction(o as TransactionBody)
                Unit
            }
            10, 11, 17, 28 -> {
                invoke(o as Throwable)
                Unit
            }
            else -> {
                // Any id not listed above reaches invoke(Throwable)'s fallback branch, which calls
                // value with value2.
                invoke(o as Throwable)
                Unit
            }
        }
    }
}
