/*
 * Bundles many unrelated two-argument callbacks into one function object: kind picks the behavior
 * and target holds what that behavior captured, both fixed at construction. invoke casts its
 * arguments for the kind and either works inline or hands off to render, handleChanges or
 * dispatchScroll. Those helpers switch on kind again, so both sides must agree: kinds 0–2 scroll,
 * 4, 9, 14 and 15 compose, and 5–7 react to applied snapshot changes.
 */
package unnamed

import com.telsanex.avengers.subscription.ui.SubscriptionActivity
import com.telsanex.data.model.magazine.Brand
import com.telsanex.data.model.magazine.Title
import io.purchasely.ext.PLYProductViewResult
import io.purchasely.models.PLYPlan
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.Channel

/**
 * target is cast to a different type in each kind, so a kind that does not match target's type
 * fails with ClassCastException only when invoked.
 */
class DispatchLambda(val target: Any?, val kind: Int) : BaseLambda(2), Function2<Any?, Any?, Any?> {

    /**
     * changed carries the caller's change bits. Each branch first masks them, and when the result
     * is 2 and the composer is skipping, it jumps to the group end and emits nothing. For example,
     * changed 6 gives 2 under both masks and may skip, while 7 gives 3 and always recomposes.
     */
    fun render(composer: UiComposer, changed: Int) {
        val target = target
        when (kind) {
            4 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val arrangement = Arrangements.start
                val content = target as Function3<Any?, Any?, Any?, Any?>
                val composerImpl = composer as UiComposerImpl
                // Opens nested groups and a reusable node that the four end calls at the bottom
                // close in stack order, with end(true) matching startReusableNode; any added start
                // needs its own end.
                composerImpl.startGroup(693286680)
                val modifier = EmptyModifier
                val measurePolicy = RowPolicies.measurePolicy(arrangement, composerImpl)
                composerImpl.startGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val nodeFactory = UiNodeSetters.nodeFactory
                val materializer = androidx.compose.ui.layout.a.h(modifier)
                if (composerImpl.applier !is UiTreeApplier) {
                    ComposeHelpers.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.setMeasurePolicy)
                NodeUpdater.set(composerImpl, locals, UiNodeSetters.setLocals)
                val setKeyHash = UiNodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                materializer.invoke(UpdaterScope(composerImpl), composerImpl, 0)
                composerImpl.startGroup(2058660585)
                content.invoke(RowContentScope, composerImpl, 6)
                composerImpl.end(false)
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (target as ComposableBlock).compose(composer, 8)
            }
            14 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val text = target as String
                val typographyKey = ThemeLocals.typography
                TextViews.text(
                    text, null, ((composer as UiComposerImpl).consume(typographyKey) as ThemeTokens).textStyles().body,
                    0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131066
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A null callback emits nothing; otherwise an icon button receives it together
                // with the shared button content.
                val onClick = target as Function0<*>?
                if (onClick != null) {
                    ComposeHelpers.iconButton(
                        onClick, null, false, null, null, SharedComposables.buttonContent, composer, 196608, 30
                    )
                }
            }
        }
    }

    /**
     * Kinds 5 and 6 have their own branches, and kind 7 takes the else branch.
     */
    fun handleChanges(set: Set<*>) {
        var continuation: Continuation<Unit>? = null
        when (kind) {
            5 -> {
                val scheduler = target as RecomposeScheduler
                // Changes are recorded only while the scheduler state is at least Idle; below that
                // the whole set is dropped. Tracked states for which isReadIn(1) is false are
                // skipped, and all other items are queued.
                synchronized(scheduler.stateLock) {
                    if (scheduler.state.value >= SchedulerState.Idle) {
                        // IdentitySet is walked by index over its backing values up to size,
                        // applying the same filter as the generic loop below.
                        if (set is IdentitySet) {
                            val values = set.values
                            val size = set.size
                            for (index in 0 until size) {
                                val item = values[index] as Any
                                if (item !is TrackedState || item.isReadIn(1)) {
                                    scheduler.snapshotInvalidations.add(item)
                                }
                            }
                        } else {
                            for (item in set) {
                                if (item is TrackedState && !item.isReadIn(1)) {
                                    continue
                                }
                                scheduler.snapshotInvalidations.add(item)
                            }
                        }
                        // The awaiter is taken under the lock but resumed after leaving it, so
                        // resume is not called while this thread holds stateLock.
                        continuation = scheduler.takeAwaiter()
                    }
                }
                continuation?.resume(Unit)
            }
            6 -> {
                // Sends the whole set once, at the first item that is not a tracked state or
                // passes isReadIn(4). An empty set, or one where every item fails, sends nothing.
                // trySend does not suspend, and its result is not checked.
                if (!set.isEmpty()) {
                    for (item in set) {
                        if (item is TrackedState && !item.isReadIn(4)) {
                            continue
                        }
                        (target as Channel<Any?>).trySend(set)
                        return
                    }
                }
            }
            else -> {
                val observer = target as StateObserver
                // Lock-free merge into pendingChanges. For example, pending setA plus setB becomes
                // [setA, setB], and a later setC gives [setA, setB, setC].
                while (true) {
                    val pending = observer.pendingChanges
                    val current = pending.get()
                    // Merges without locking: null takes the set, a single Set becomes [previous,
                    // set], and a List becomes the earlier entries followed by the new set.
                    val collection: Collection<*> = if (current == null) {
                        set
                    } else if (current is Set<*>) {
                        VarargLists.listOf(arrayOf<Set<*>>(current, set))
                    } else {
                        if (current !is List<*>) {
                            RuntimeErrors.fail("Unexpected notification")
                        }
                        CollectionOps.plus(current, SingletonLists.listOf(set))
                    }
                    // The CAS is retried with the same merged value only while pendingChanges
                    // still holds current. Once another thread replaces it, the outer loop
                    // re-reads and merges again, so no set is lost.
                    do {
                        if (pending.compareAndSet(current, collection)) {
                            if (StateObserver.drainChanges(observer)) {
                                val task = ObserverTask(observer, 14)
                                observer.onChangedExecutor.invoke(task)
                            }
                            return
                        }
                    } while (pending.get() === current)
                }
            }
        }
    }

    /**
     * Turns a packed offset into a single-axis dispatch. Kind 0 takes the low 32 bits and packs
     * the result with 0 first. Kind 1 forwards the whole offset. Other kinds take the high 32 bits
     * and pack the result with 0 second. For offset 0x0000000500000003, kind 0 dispatches 3 and
     * kind 2 dispatches 5.
     */
    fun dispatchScroll(offset: Long, context: DispatchContext): Long {
        val target = target
        return when (kind) {
            0 -> OffsetPacking.pack(0, (target as VerticalScrollDispatcher).dispatch(0, (offset and 0xffffffffL).toInt()))
            1 -> (target as ScrollDispatcher).dispatch(0L, offset, context)
            else -> OffsetPacking.pack((target as HorizontalScrollDispatcher).dispatch(0, (offset shr 32).toInt(), context), 0)
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val target = target
        return when (kind) {
            // Kinds 0–2 share this path: dispatchScroll picks the axis by the same kind, and its
            // Long result is wrapped back as a PackedDelta.
            0 -> {
                val result = dispatchScroll((first as PackedOffset).packedValue, second as DispatchContext)
                PackedDelta(result)
            }
            1 -> {
                val result = dispatchScroll((first as PackedOffset).packedValue, second as DispatchContext)
                PackedDelta(result)
            }
            2 -> {
                val result = dispatchScroll((first as PackedOffset).packedValue, second as DispatchContext)
                PackedDelta(result)
            }
            3 -> {
                first as StepScope
                (second as Number).toLong()
                ComposeSupport.verifyTarget(target)
                ScrollConfig.defaults
                null
            }
            4 -> {
                render(first as UiComposer, (second as Number).toInt())
                Unit
            }
            // Only the changed set is used; the snapshot argument is cast but ignored, and kind 7
            // reaches handleChanges' state-observer path.
            5 -> {
                val set = first as Set<*>
                second as AppliedSnapshot
                handleChanges(set)
                Unit
            }
            6 -> {
                val set = first as Set<*>
                second as AppliedSnapshot
                handleChanges(set)
                Unit
            }
            7 -> {
                val set = first as Set<*>
                second as AppliedSnapshot
                handleChanges(set)
                Unit
            }
            // Folds one element onto an accumulated modifier chain. A FactoryModifier is first
            // expanded: its factory is called on EmptyModifier with target as the composer, and
            // the result is materialized before chaining. Other elements are chained as they are.
            8 -> {
                val modifier = first as UiModifier
                var element: UiModifier = second as UiModifierElement
                if (element is FactoryModifier) {
                    val factory = element.factory as UiModifier.(UiComposer, Int) -> UiModifier
                    val composer = target as UiComposer
                    element = ModifierMaterializer.materialize(composer, factory.invoke(EmptyModifier, composer, 0))
                }
                modifier.then(element)
            }
            9 -> {
                render(first as UiComposer, (second as Number).toInt())
                Unit
            }
            // target's hint is offered to the prepend and append slots separately, so it may
            // replace both, one or neither. The stored hint and the flow are updated together,
            // keeping later comparisons and flow collectors on the same value.
            10 -> {
                val prependSlot = first as HintSlot
                val appendSlot = second as HintSlot
                val hint = target as PageHint
                if (PagingSupport.shouldPrioritizeOver(hint, prependSlot.hint, PageLoadType.PREPEND)) {
                    prependSlot.hint = hint
                    prependSlot.hintFlow.update(hint)
                }
                if (PagingSupport.shouldPrioritizeOver(hint, appendSlot.hint, PageLoadType.APPEND)) {
                    appendSlot.hint = hint
                    appendSlot.hintFlow.update(hint)
                }
                Unit
            }
            11 -> {
                val x = (first as Number).toInt()
                val y = (second as Number).toInt()
                (target as Function2<Any?, Any?, Any?>).invoke(x.toLong(), y.toLong()) as PositionResult
            }
            12 -> {
                first as String
                val count = second as Int?
                val items = target as List<*>
                com.facebook.internal.p0.N(com.facebook.appevents.l(2, count, items))
                Unit
            }
            // A CANCELLED result finishes the host activity when the controller still has one.
            13 -> {
                val result = first as PLYProductViewResult
                val plan = second as PLYPlan?
                if (result == PLYProductViewResult.CANCELLED) {
                    val host = (target as SubscriptionController).host
                    if (host != null) {
                        (host as SubscriptionActivity).finish()
                    }
                }
                val tree = Logger.tree
                plan?.vendorId
                Objects.toString(result)
                val args = arrayOf<Any?>()
                tree.debug(args)
                Unit
            }
            14 -> {
                render(first as UiComposer, (second as Number).toInt())
                Unit
            }
            15 -> {
                render(first as UiComposer, (second as Number).toInt())
                Unit
            }
            else -> {
                val brand = first as Brand
                val titles = second as List<*>
                val store = target as MagazineStore
                val repository = store.repository as MagazineRepository
                Transactions.transaction(repository.titleQueries, TransactionBody(titles, store, brand, 24))
                val queries = repository.titleQueries
                val idList = ArrayList<Any?>(CollectionSizes.sizeOrDefault(titles, 10))
                for (title in titles) {
                    idList.add((title as Title).id)
                }
                val brandId = brand.id
                // The statement has one ? for brandId followed by one placeholder per id, so the
                // binder must supply brandId and every entry of idList.
                val sql = "DELETE FROM title WHERE brandId = ? AND id NOT IN " + TitleQueries.placeholders(idList.size)
                idList.size
                val binder = StatementBinder(12, brandId, idList)
                (queries.driver as DatabaseDriver).execute(null, sql, binder)
                queries.notifyQueries(-1119565725, TableKeys.titleTables)
                Unit
            }
        }
    }
}
