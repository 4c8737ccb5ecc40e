/*
 * Groups unrelated deferred actions behind one no-argument function type. The receiver, value and
 * extra slots are cast differently per case, so each call site must fill them with the types its
 * case expects or a ClassCastException is thrown. invoke returns a built object for cases 0, 1, 2
 * and 9, and any index outside 0 to 9 falls to the parse branch. Cases 3 to 8 run side-effecting
 * bodies in invoke2 and yield Unit. The bodies cover list item providers, bring-into-view
 * rectangles, lookahead child placement, listener removal, navigation, supertype reflection and
 * database writes.
 */
package unnamed

import android.util.Log
import androidx.compose.ui.node.LayoutNode
import com.telsanex.bliss.network.model.APIParutionCatalogElisa
import com.telsanex.bliss.network.model.APIParutionElisaTOC
import com.telsanex.data.model.magazine.Title
import java.io.ByteArrayInputStream
import java.util.Objects

// One lambda class serving several call sites; caseIndex selects the body.
class CaptureLambda(
    val receiver: Any?,
    val value: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : AbstractLambda(0), () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val content = (receiver as ValueState).value as ListIntervalContent
                val listState = value as ListScrollState
                // The key map covers only the list's current nearest range of indices, read from
                // the scroll position's state at call time.
                val keyIndexMap = RangeKeyIndexMap(listState.scrollPosition.nearestRange.value as IntRange, content)
                ListItemProvider(listState, content, extra as ItemScopeHolder, keyIndexMap)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val surface = (receiver as ValueState).value as Function4<*, *, *, *, *>

                @Suppress("UNCHECKED_CAST")
                val onKey = (value as ValueState).value as Function1<*, *>

                @Suppress("UNCHECKED_CAST")
                val beforeApply = (extra as Function0<*>)

                LambdaItemProvider(
                    surface,
                    onKey,
                    (beforeApply() as Number).toInt()
                )
            }

            2 -> {
                val current = receiver as BringIntoViewNode
                val placedRect = value as NodeCoordinates
                val boundsUpdater = extra as Function0<*>
                // When localRect yields null there is nothing to bring into view, and the whole
                // case returns null.
                val updatedLayoutBounds = BringIntoViewNode.localRect(current, placedRect, boundsUpdater)
                if (updatedLayoutBounds != null) {
                    val contentNode = current.parentNode as ScrollableContentNode
                    // A viewport size of 0L means the scrollable parent has not been sized yet, so
                    // no relocation offset can be computed.
                    if (IntSizeUtil.isEqual(contentNode.viewportSize, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offset = contentNode.relocationOffset(updatedLayoutBounds, contentNode.viewportSize)
                    // The rectangle is shifted by the negated offset, so an offset of (10, 40)
                    // moves it by (-10, -40).
                    updatedLayoutBounds.translate(OffsetFactory.of(-OffsetPacking.x(offset), -OffsetPacking.y(offset)))
                } else {
                    null
                }
            }

            3, 4, 5, 6, 7, 8 -> {
                // invoke2 dispatches on the same caseIndex; it returns nothing, so Unit is
                // returned here.
                invoke2()
                Unit
            }

            9 -> {
                val simpleTypeNames = receiver as ReflectedType
                val superType = simpleTypeNames.typeConstructor().descriptor()
                // Only class supertypes can be mapped to a Java class; any other descriptor is an
                // internal reflection error.
                if (superType !is ClassDescriptorRef) throw ReflectionInternalError("Supertype not a class: $superType")
                val rawSuperType = ReflectionUtil.javaClassOf(superType)
                    ?: throw ReflectionInternalError("Unsupported superclass of ${value as ClassData}: $superType")
                val permittedCaller = extra as ReflectedClass
                val jClass = permittedCaller.jClass
                // A matching superclass yields the generic superclass. Otherwise the raw type is
                // looked up among the implemented interfaces, and the same index picks its generic
                // form, since interfaces and genericInterfaces list types in the same order.
                val superclass = if (jClass.superclass == rawSuperType) {
                    jClass.genericSuperclass
                } else {
                    val index = jClass.interfaces.indexOf(rawSuperType)
                    if (index < 0) throw ReflectionInternalError("No superclass of ${value as ClassData} in Java reflection for $superType")
                    jClass.genericInterfaces[index]
                }
                superclass
            }

            else -> {
                val parser = receiver as StreamParser
                val stream = value as ByteArrayInputStream
                // The registry is reached through the parse context's source owner, which must be
                // a RegistryOwner.
                val registry = ((extra as ParseContext).source.owner as RegistryOwner).registry
                (parser as ParserBase).parse(stream, registry)
            }
        }

    }

    fun invoke2() {
        when (caseIndex) {
            3 -> {
                val pass = receiver as LookaheadPass
                val parentDelegate = extra as LayoutDelegate
                val coordinator = value as PlaceableCoordinator
                val delegate = pass.layoutDelegate
                // This pass starts a fresh placement sequence. Each child's old order is saved and
                // its order set to Int.MAX_VALUE, so children placed again get a real order while
                // skipped children keep the sentinel.
                delegate.nextPlaceOrder = 0
                val children = delegate.layoutNode.t()
                val childCount = children.size
                if (childCount > 0) {
                    val items = children.content
                    for (i in 0 until childCount) {
                        // Every child must already have a lookahead pass; otherwise the !! throws.
                        val child = (items[i] as LayoutNode).w.lookaheadPass!!
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.measuredByParent == 2) {
                            child.measuredByParent = 3
                        }
                    }
                }
                // Child owners are notified before and after layout, bracketing the placement
                // below.
                pass.forEachChildOwner(ChildOwnerActions.BEFORE_LAYOUT)
                val lookahead = pass.innerCoordinator().lookaheadDelegate
                if (lookahead != null) {
                    // The parent's isPlacingForAlignment flag is copied to each child lookahead
                    // delegate so children place in the same mode; it is reset to false once
                    // placeChildren returns.
                    val placingForAlignment = lookahead.isPlacingForAlignment
                    val nodes = parentDelegate.layoutNode.m()
                    for (i in 0 until nodes.size) {
                        val childLookahead = (nodes[i] as LayoutNode).v.innerCoordinator.currentLookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = placingForAlignment
                        }
                    }
                }
                coordinator.measureResult().placeChildren()
                if (pass.innerCoordinator().lookaheadDelegate != null) {
                    val nodes = parentDelegate.layoutNode.m()
                    for (i in 0 until nodes.size) {
                        val childLookahead = (nodes[i] as LayoutNode).v.innerCoordinator.currentLookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.isPlacingForAlignment = false
                        }
                    }
                }
                // Children that were not placed again keep Int.MAX_VALUE as place order.
                val laidOut = pass.layoutDelegate.layoutNode.t()
                val laidOutCount = laidOut.size
                if (laidOutCount > 0) {
                    val items = laidOut.content
                    for (i in 0 until laidOutCount) {
                        val child = (items[i] as LayoutNode).w.lookaheadPass!!
                        // A child is marked not placed only if it was placed before and skipped
                        // now. For example, previous 2 and now Int.MAX_VALUE marks it, while a
                        // child at Int.MAX_VALUE both times is left alone.
                        if (child.previousPlaceOrder != child.placeOrder && child.placeOrder == Int.MAX_VALUE) {
                            child.markNotPlaced()
                        }
                    }
                }
                pass.forEachChildOwner(ChildOwnerActions.AFTER_LAYOUT)
            }

            4 -> {

                val view = receiver as ComposeHostView
                val rememberedView = value as AttachStateListener
                // Both registrations are undone: the attach listener on the view and the container
                // listener in the view's listener holder.
                view.removeOnAttachStateChangeListener(rememberedView)

                @Suppress("UNCHECKED_CAST")
                val disposer = extra as ContainerListener

                val holder = ContainerViews.listenerHolder(view)
                holder.listeners.remove(disposer)
            }

            5 -> {
                val navState = value as TransitionState
                val owner = extra as androidx.fragment.app.Fragment
                @Suppress("UNCHECKED_CAST")
                for (element in navState.pending.state.value as Iterable<BackStackEntry>) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Objects.toString(element)
                        Objects.toString(owner)
                    }
                    navState.complete(element)
                }
            }

            6 -> {
                val v = AndroidxExtensions.navControllerOf(receiver as NavHostOwner)
                val db = value as NavDirection
                val navOptions = extra as NavigateOptions
                // Navigates using the direction's action id and arguments with the captured
                // options.
                v.navigate(db.actionId(), db.arguments(), navOptions)
            }

            7 -> {
                val task = receiver as SyncTask
                val titleStore = task.stores.titleStore
                val titleElisa = value as APIParutionCatalogElisa
                val id = titleElisa.id
                val name = titleElisa.name
                val titleDb = Title(id, name, null, null)
                val titleQueries = (titleStore.database as TitleDatabase).titleQueries
                // A null name stores null in both the name and name_no_accent columns.
                val nameNoAccent = if (name != null) TextUtil.removeAccents(name) else null
                (titleQueries.driver as AppSqlDriver).execute(
                    69333009,
                    "UPDATE title\nSET name = ?, name_no_accent = ?\nWHERE id = ?",
                    StatementBinder(name, nameNoAccent, id, 1)
                )
                // Title query listeners are notified with the same identifier used for the update,
                // after the write.
                titleQueries.notifyQueries(69333009, QueryListeners.titles)

                // The issue is saved after the title update; for an id with no title row the
                // UPDATE changes nothing, and the issue is still saved.
                task.stores.issueStore.save(extra as IssueEntity)
            }

            else -> {
                val tocStore = (receiver as SyncTask).stores.tocStore
                val value1 = value as String
                val tmp = extra as APIParutionElisaTOC
                // Null pages become an empty list, and the entry is stamped with the current
                // wall-clock time in milliseconds.
                val pages = tmp.pages?.map { it.toPage() } ?: emptyList()
                tocStore.insert(
                    TableOfContentsEntry(
                        value1,
                        pages,
                        null,
                        false,
                        null,
                        System.currentTimeMillis(),
                    ),
                )
            }
        }
    }
}
