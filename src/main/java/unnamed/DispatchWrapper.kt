/*
 * Wraps one arbitrary object in `obj` and uses a numeric `kind` tag to record what was wrapped, so
 * one class can stand in for many callback interfaces: app-compat menu and panel events, bottom
 * navigation, an Audience Network activity, ad listeners, a fixed single-segment seek index,
 * leanback grid layout helpers, paging hints, an ID3 peeker, a protobuf field writer, a font
 * request builder, a content-info view and WebView boundary lookups. Each constructor picks the
 * object and the kind. Each method casts `obj` to the type it needs, so a call meant for another
 * kind throws ClassCastException. Only navigation selection, panel state changes and `toString`
 * read `kind` itself.
 */
package unnamed

import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.ContentInfo
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.leanback.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.button.MaterialButtonToggleGroup
import com.telsanex.caminteresse.R
import java.io.EOFException
import java.io.FileDescriptor
import java.io.IOException
import java.io.PrintWriter
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.max
import kotlin.math.min
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Both properties are mutable and public to Java. Nothing in this class checks that `kind` and the
 * type of `obj` agree; callers must pair them correctly.
 */
class DispatchWrapper(
    @JvmField var obj: Any?,
    @JvmField var kind: Int
) :
    MenuStateCallback,
    MenuCallback,
    ActionBarCallback,
    SequenceCallback,
    PanelCallback,
    ActivityCallback,
    ViewPagerCallback,
    CustomEventBannerListener,
    CustomEventInterstitialListener,
    AudienceNetworkActivityApi,
    ProgressCallback,
    ClockCallback,
    ItemCallback {

    /**
     * Tags a WorkDatabase with kind 17; no method here reads it back.
     */
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 17)

    /**
     * Chooses the implementation by platform level: API 28 and above gets ModernImpl, anything
     * older gets LegacyImpl. Both are stored under kind 11.
     */
    constructor() : this(
        if (Build.VERSION.SDK_INT >= 28) ModernImpl() else LegacyImpl(), 11
    )

    /**
     * Builds the wrapped object itself from the kind, after the primary constructor has left `obj`
     * null. Kinds without a branch of their own fall through to a fresh BufferState, which the
     * `buffer` getter returns.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            // Kind 13 is the state that `hintFor` reads. The state points back at this wrapper and
            // has separate flows for prepend and append, plus its own lock.
            13 -> {
                val state = HintState()
                state.owner = this
                state.prependState = HintFlow()
                state.appendState = HintFlow()
                state.lock = ReentrantLock()
                obj = state
            }
            // Kind 20 keeps `obj` null, so any method here that casts `obj` throws if called on
            // it.
            20 -> {
            }
            // The 10-byte scratch matches the fixed header size that `peekId3Data` reads on each
            // pass.
            22 -> obj = ParsableBytes(10)
            // A copy-on-write list lets `removeDispatcher` remove entries while it iterates.
            25 -> obj = CopyOnWriteArrayList<ListenerEntry>()
            else -> obj = BufferState()
        }
    }

    /**
     * Wraps the string in a TaggedValue with tag 3 and stores it as kind 5.
     */
    constructor(s: String) : this(
        TaggedValue(s, 3), 5
    )

    /**
     * A null stream fails at once with NullPointerException("output"). The back-reference set in
     * the body is what `writeGroup` later hands to nested schemas, so their fields are written
     * through this same wrapper.
     */
    constructor(b1: ProtoWriterStream?) : this(b1 ?: throw NullPointerException("output"), 10) {
        (obj as ProtoWriterStream).wrapper = this
    }

    constructor(b1: com.google.android.exoplayer2.drm.b) : this(b1, 21)

    constructor(info: ContentInfo) : this(info, 7)

    /**
     * The behavior itself is not stored, so this wrapper keeps a null `obj` under kind 29.
     */
    constructor(behavior: SwipeDismissBehavior<*>) : this(null, 29) {
        // Clamping to the range 0 to 1 leaves these in-range constants unchanged, so `g` gets 0.1,
        // `h` gets 0.6 and `e` gets 0.
        behavior.g = min(max(0f, 0.1f), 1.0f)
        behavior.h = min(max(0f, 0.6f), 1.0f)
        behavior.e = 0
    }

    constructor(group: MaterialButtonToggleGroup) : this(group, 26)

    /**
     * A mode change inside a submenu first closes the whole root menu without closing all of it
     * further (false). The event is then passed to the listener in `e`, if there is one.
     */
    override fun onMenuModeChanged(menu: MenuModel, z: Boolean) {
        if (menu is SubMenuModel) menu.getRootMenu().close(false)
        ((obj as androidx.appcompat.widget.b).e)?.onMenuModeChanged(menu, z)
    }

    /**
     * Handles a navigation tap by navigating the wrapped view's controller to the item's id.
     * Returns false when the controller ends on that item's destination, and true otherwise,
     * including when navigation throws IllegalArgumentException. It throws NullPointerException if
     * there is no current destination or if that destination has no parent graph.
     */
    override fun onNavigationItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // Kind 0 is reserved for the panel path in `onPanelStateChanged`, so it never navigates
        // here.
        if (kind == 0) {
            return false
        }
        val navigationView = obj as com.google.android.material.navigation.d
        // With no listener attached, the tap is reported unhandled and nothing navigates.
        val listener = navigationView.e ?: return false
        val navController = (listener as CapturedNavListener).navController as NavigationController
        val currentDestination = navController.currentDestination()!!
        val graph = currentDestination.parent!!
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Items whose node, searched from the current destination's parent graph, is an
        // ActivityTarget get the view-animation resources. Every other item gets the animator
        // resources of the same names.
        if (graph.findNode(item.itemId, true) is ActivityTarget) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }
        val popUpToId: Int
        val saveState: Boolean
        // Items without these category bits pop back to the graph's start destination
        if ((item.order and 0x30000) == 0) {
            popUpToId = GraphHelper.findStartDestination(navController.graph()).id
            saveState = true
        } else {
            popUpToId = -1
            saveState = false
        }
        // For example, an item with order 0x10000 masks to a nonzero value, so it keeps popUpToId
        // at -1 and saveState at false. An item with order 0 pops to the start destination with
        // saveState true.
        val options = NavigationOptions(
            true, true, popUpToId, false, saveState,
            enterAnim, exitAnim, popEnterAnim, popExitAnim
        )
        // Reading the destination right after `navigate` tells whether the move actually landed on
        // the item's destination.
        try {
            navController.navigate(item.itemId, null, options)
            val destination = navController.currentDestination()
            // false lets the selection through once the item's destination is reached
            if (destination != null && DestinationMatcher.matches(destination, item.itemId)) {
                return false
            }
        } catch (e: IllegalArgumentException) {
            AppInfoHelper.displayName(item.itemId, navController.context)
            Objects.toString(navController.currentDestination())
        }
        // Reached when navigation threw or ended on some other destination.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Each Audience Network callback below passes its arguments unchanged to the matching
        // static accessor on the wrapped AudienceNetworkActivity. The wrapper holds no lifecycle
        // state of its own.
        AudienceNetworkActivity.`access$1101`(
            obj as AudienceNetworkActivity, requestCode, resultCode, intent
        )
    }

    override fun dump(prefix: String?, descriptor: FileDescriptor?, writer: PrintWriter?, args: Array<String>?) {
        AudienceNetworkActivity.`access$1201`(obj as AudienceNetworkActivity, prefix, descriptor, writer, args)
    }

    /**
     * The banner and interstitial listener events are accepted and ignored; only the AdError
     * failure overload forwards anything.
     */
    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(errorCode: Int) {
    }

    override fun onAdLeftApplication() {
    }

    /**
     * Passes the load failure on to the wrapped mediation load callback.
     */
    override fun onAdFailedToLoad(e: AdError) {
        (obj as MediationAdLoadCallback<*, *>).onFailure(e)
    }

    override fun onAdLoaded() {
    }

    override fun onAdLoaded(view: View) {
    }

    override fun onAdOpened() {
    }

    override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(obj as AudienceNetworkActivity)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        AudienceNetworkActivity.`access$901`(
            obj as AudienceNetworkActivity,
            configuration
        )
    }

    override fun onCreate(bundle: Bundle?) {
        AudienceNetworkActivity.`access$001`(obj as AudienceNetworkActivity, bundle)
    }

    override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(
            obj as AudienceNetworkActivity
        )
    }

    override fun onPause() {
        AudienceNetworkActivity.`access$201`(obj as AudienceNetworkActivity)
    }

    override fun onResume() {
        AudienceNetworkActivity.`access$301`(obj as AudienceNetworkActivity)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        AudienceNetworkActivity.`access$501`(obj as AudienceNetworkActivity, bundle)
    }

    override fun onStart() {
        AudienceNetworkActivity.`access$101`(obj as AudienceNetworkActivity)
    }

    override fun onStop() {
        AudienceNetworkActivity.`access$401`(obj as AudienceNetworkActivity)
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        return AudienceNetworkActivity.`access$1001`(obj as AudienceNetworkActivity, motionEvent)
    }

    /**
     * The integer argument is dropped; the accessor takes only the activity.
     */
    override fun finish(i: Int) {
        AudienceNetworkActivity.`access$601`(obj as AudienceNetworkActivity)
    }

    /**
     * Only kind 0 reacts, which mirrors the guard in `onNavigationItemSelected`.
     */
    override fun onPanelStateChanged(menu: MenuModel) {
        if (kind != 0) {
            return
        }
        // If `decorToolbar.a.q()` returns true, the panel is reported closed. Otherwise the window
        // callback must first accept `onPreparePanel` for feature 0 with a null view before
        // `onMenuOpened` is sent. If it refuses, nothing is reported.
        val appCompatDelegateImpl = obj as ToolbarMenuHost
        // 108 is the support action bar panel feature id
        if (appCompatDelegateImpl.decorToolbar.a.q()) {
            appCompatDelegateImpl.windowCallback.onPanelClosed(
                108, menu
            )
        } else if (appCompatDelegateImpl.windowCallback.onPreparePanel(
                0, null, menu
            )
        ) {
            appCompatDelegateImpl.windowCallback.onMenuOpened(
                108, menu
            )
        }
    }

    /**
     * The methods from here to `getScale` give fixed answers: offsets and start time are 0, step
     * and scale are 1, and the stream always reports itself seekable. `getTimestampOffset` returns
     * its second argument unchanged.
     */
    override fun getOffsetAt(value: Long): Long {
        return 0
    }

    override fun getSeekOffset(first: Long, second: Long): Long {
        return 0
    }

    /**
     * Opening the menu already stored in `c` is refused. Any other submenu records its item id in
     * `y` before the listener in `e` decides; with no listener the result is false.
     */
    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        val obj2 = obj as androidx.appcompat.widget.b
        if (menu === obj2.c) {
            return false
        }
        obj2.y = (menu as SubMenuModel).menuItem.id
        val ui = obj2.e
        return if (ui != null) ui.onSubMenuOpened(menu) else false
    }

    /**
     * Returns the wrapped SegmentRef whatever the value, so every lookup resolves to the same
     * segment.
     */
    override fun getSeekMap(value: Long): SegmentRef {
        return obj as SegmentRef
    }

    override fun isSeekable(): Boolean {
        return true
    }

    override fun getTimeUnset(first: Long, second: Long): Long {
        return -9223372036854775807L
    }

    override fun getTimestampOffset(first: Long, second: Long): Long {
        return second
    }

    override fun getTimeOffsetUs(first: Long, second: Long): Long {
        return 0
    }

    override fun getStartTime(): Long {
        return 0
    }

    override fun getStep(value: Long): Long {
        return 1
    }

    override fun getScale(first: Long, second: Long): Long {
        return 1
    }

    /**
     * Adds `h` to the count from `g.b()`. The layout helpers below subtract the same `h` from
     * positions before looking views up.
     */
    val totalItemCount: Int
        get() {
            val gridLayoutManager = obj as GridLayoutManager
            return gridLayoutManager.g.b() + gridLayoutManager.h
        }

    /**
     * Both flag readers cast the entry they are given, not `obj`, so they work on any wrapper kind
     * but throw for entries that are not FlagEntry.
     */
    override fun getFlagBits(entry: Any): Int {
        return (entry as FlagEntry).flagBits
    }

    override fun isFlagSet(entry: Any): Boolean {
        return (entry as FlagEntry).flagSet
    }

    /**
     * Requires the kind 13 state. Ordinal 1 reads the prepend flow's hint and ordinal 2 the append
     * flow's. Ordinal 0 and any other ordinal throw IllegalArgumentException.
     */
    fun hintFor(loadType: PageLoadType): AccessHint {
        val ordinal = loadType.ordinal
        return when (ordinal) {
            1 -> ((obj as HintState).prependState as HintFlow).hint
            2 -> ((obj as HintState).appendState as HintFlow).hint
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /**
     * Copies the clock offset into the wrapped DashSource and then refreshes its manifest. The
     * offset is set first so the refresh can use it.
     */
    fun synchronizeWithTheClock() {
        val source = obj as DashSource
        // The initialized flag and the offset are read under the same lock, so they cannot come
        // from two different updates. Before initialization the fixed constant is stored instead
        // of an offset.
        val offsetMs = synchronized(NtpClock.valueLock) {
            if (NtpClock.isInitialized) NtpClock.offsetMs else -9223372036854775807L
        }
        source.clockOffsetMs = offsetMs
        source.refreshManifest(true)
    }

    /**
     * Peeks over every back-to-back ID3 tag at the current read position. It decodes only the
     * first tag and returns its metadata, or null if no tag is found. Afterwards the peek position
     * sits just past all the tags, ready for the next peek. An end of input during the frame body
     * of the first tag propagates as IOException.
     */
    @Throws(IOException::class)
    fun peekId3Data(input: PeekableInput, predicate: Id3FrameFilter?): Metadata? {
        // Reuses the 10-byte scratch from the kind 22 constructor, so concurrent calls on one
        // wrapper would share it.
        val scratch = obj as ParsableBytes
        var metadata: Metadata? = null
        var peekedLength = 0
        // Each pass peeks the next 10 bytes after the previous tag, because peeking moves the peek
        // position forward. The loop ends at end of input or at the first header without the
        // marker.
        while (true) {
            try {
                // The first argument is the offset into the destination array, not into the input.
                input.peekFully(0, scratch.data, 10)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 4801587 is the "ID3" tag marker
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the three bytes between the marker and the size field; they are not used here.
            scratch.skipBytes(3)
            val framesLength = scratch.readSynchSafeInt()
            // The size field counts only the bytes after the header. For example, a size of 257
            // gives a tagLength of 267, and the next header is looked for 267 bytes further on.
            val tagLength = framesLength + 10
            // The first tag is copied whole, header included, so the decoder sees the full tag.
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(10, tagData, framesLength)
                metadata = Id3TagDecoder(predicate).decode(tagLength, tagData)
            } else {
                input.advancePeekPosition(framesLength)
            }
            peekedLength += tagLength
        }
        // Resetting and then advancing by the summed lengths leaves the peek position just past
        // the last tag, even if the loop stopped partway through a header peek. With no tag found,
        // the sum is 0 and the position stays at the start.
        input.resetPeekPosition()
        input.advancePeekPosition(peekedLength)
        return metadata
    }

    /**
     * Places one child along the primary axis at `edge`, restores any saved view state for its
     * position, lays it out through `D`, and then updates a pending move in `r` if there is one.
     */
    fun layoutDecoratedChild(child: Any, position: Int, length: Int, rowIndex: Int, edge: Int) {
        var edge = edge
        val view = child as View
        // The two extreme int values mean that no edge was given. The edge then becomes the
        // primary axis's start padding, or, when reversed, its size minus its end padding.
        if (edge == Integer.MIN_VALUE || edge == Integer.MAX_VALUE) {
            val gridLayoutManager = obj as GridLayoutManager
            edge = if (!gridLayoutManager.H.reversed) {
                (gridLayoutManager.J.primaryAxis as AlignmentAxis).paddingStart
            } else {
                (gridLayoutManager.J.primaryAxis as AlignmentAxis).size - (gridLayoutManager.J.primaryAxis as AlignmentAxis).paddingEnd
            }
        }
        // Example: with edge 100 and length 40, a forward layout spans 100 to 140, while a
        // reversed one spans 60 to 100. Either way, `edge` stays on the side that the layout grows
        // from.
        val start: Int
        val end: Int
        if (!(obj as GridLayoutManager).H.reversed) {
            end = length + edge
            start = edge
        } else {
            start = edge - length
            end = edge
        }
        val gridLayoutManager2 = obj as GridLayoutManager
        val x = gridLayoutManager2.x(rowIndex)
        val axis = gridLayoutManager2.J.secondaryAxis as AlignmentAxis
        // The secondary-axis start is the row position from `x` plus the secondary start padding,
        // minus `v`.
        val rowStart = x + axis.paddingStart - (obj as GridLayoutManager).v
        val to = (obj as GridLayoutManager).Y
        // Saved hierarchy state is keyed by the position as a string. It is removed when restored,
        // so each saved state is applied at most once.
        if (to.childStates as StateCache? != null) {
            val sparseArray =
                (to.childStates as StateCache).remove(Integer.toString(position)) as SparseArray<Parcelable>?
            if (sparseArray != null) {
                view.restoreHierarchyState(sparseArray)
            }
        }

        (obj as GridLayoutManager).D(view, rowIndex, start, end, rowStart)
        val gridLayoutManager3 = obj as GridLayoutManager
        if (!gridLayoutManager3.g.g) {
            gridLayoutManager3.Z()
        }
        val gridLayoutManager4 = obj as GridLayoutManager
        val r2 = gridLayoutManager4.r
        // Pending moves are only checked here when the low two bits of `m` are not 1.
        if ((gridLayoutManager4.m and 3) != 1 && r2 != null) {
            val z = r2.staggeredGrid
            val gridLayoutManager5 = r2.layoutManager
            // In a staggered grid the remaining move count is first recomputed through `J`.
            if (z && r2.pendingMoves != 0) {
                r2.pendingMoves = gridLayoutManager5.J(r2.pendingMoves, true)
            }
            // The move is finished either when no moves remain or when the count is positive and
            // `B()` holds, or negative and `A()` holds. In that case it targets the current
            // position `o` and stops.
            if (r2.pendingMoves == 0 || ((r2.pendingMoves > 0 && gridLayoutManager5.B()) || (r2.pendingMoves < 0 && gridLayoutManager5.A()))) {
                r2.setTargetPosition(gridLayoutManager5.o)
                r2.stop()
            }
        }
    }

    /**
     * Fetches the view for `position` (shifted by `h`) and adds it to the layout. The view goes at
     * the end when `append` is set, or at index 0 otherwise, and is added as a disappearing view
     * when `disappearing` is set. It then settles pending moves and selection, hands the view back
     * through `outViews[0]`, and returns its measurement from `u` or `t`.
     */
    fun addAndMeasureChild(position: Int, append: Boolean, outViews: Array<Any?>, disappearing: Boolean): Int {
        val gridLayoutManager = obj as GridLayoutManager
        val view = gridLayoutManager.l.d(position - gridLayoutManager.h)
        (obj as GridLayoutManager).c.getChildViewHolder(view)
        // Views whose holder is already removed are not added or re-selected, but they are still
        // returned and measured.
        if (!(view.layoutParams as GridItemParams).viewHolder.isRemoved) {
            if (disappearing) {
                if (append) {
                    (obj as GridLayoutManager).addDisappearingView(view)
                } else {
                    (obj as GridLayoutManager).addDisappearingView(view, 0)
                }
            } else if (append) {
                (obj as GridLayoutManager).addView(view)
            } else {
                (obj as GridLayoutManager).addView(view, 0)
            }
            val gridLayoutManager2 = obj as GridLayoutManager
            // A value of -1 in `u` leaves the view's own visibility as it was.
            if (gridLayoutManager2.u != -1) {
                view.visibility = gridLayoutManager2.u
            }
            val r = gridLayoutManager2.r
            // Staggered grids are skipped here; `layoutDecoratedChild` handles their moves.
            if (r != null && !r.staggeredGrid && r.pendingMoves != 0) {
                val gridLayoutManager3 = r.layoutManager
                // Scanning starts one step of `F` past the current position `o`, in the direction
                // of the moves.
                var i2 =
                    if (r.pendingMoves > 0) gridLayoutManager3.o + gridLayoutManager3.F else gridLayoutManager3.o - gridLayoutManager3.F
                var view2: View? = null
                // Each visible candidate that passes the focus test becomes the new `o` (with `p`
                // reset to 0) and uses up one move. Example: with `o` 5, `F` 1 and 2 pending
                // moves, positions 6 and 7 are tried; if both qualify, `o` ends at 7 with no moves
                // left. The scan stops early at the first position that has no view.
                while (r.pendingMoves != 0) {
                    val candidate = r.findViewByPosition(i2) ?: break
                    // While the layout holds focus, a candidate must also be focusable, so focus
                    // can follow the selection.
                    if (candidate.visibility == View.VISIBLE && (!gridLayoutManager3.hasFocus() || candidate.hasFocusable())) {
                        gridLayoutManager3.o = i2
                        gridLayoutManager3.p = 0
                        val i3 = r.pendingMoves
                        if (i3 > 0) {
                            r.pendingMoves = i3 - 1
                        } else {
                            r.pendingMoves = i3 + 1
                        }
                        view2 = candidate
                    }
                    if (r.pendingMoves > 0) {
                        i2 += gridLayoutManager3.F
                    } else {
                        i2 -= gridLayoutManager3.F
                    }
                }
                // Bit 32 of `m` is set only for the span of `requestFocus` and cleared right
                // after, so code run during that call can tell the request came from here.
                if (view2 != null && gridLayoutManager3.hasFocus()) {
                    gridLayoutManager3.m = 32 or gridLayoutManager3.m
                    view2.requestFocus()
                    gridLayoutManager3.m = gridLayoutManager3.m and 32.inv()
                }
            }
            view.findFocus()
            val gridLayoutManager5 = obj as GridLayoutManager
            val i4 = gridLayoutManager5.m
            // With the low two bits of `m` equal to 1 and bit 4 clear, `p()` runs either when this
            // view is the current position (bit 16 clear, `p` equal to 0) or when it is a
            // focusable view at or after `o` (bit 16 set). In the second case the view first
            // becomes `o` and bit 16 is cleared. Outside that mode, `p()` runs only for the
            // current position when `r` is null.
            if ((i4 and 3) == 1) {
                if ((i4 and 4) == 0) {
                    if ((i4 and 16) == 0 && position == gridLayoutManager5.o && gridLayoutManager5.p == 0) {
                        gridLayoutManager5.p()
                    } else if ((i4 and 16) != 0 && position >= gridLayoutManager5.o && view.hasFocusable()) {
                        val gridLayoutManager6 = obj as GridLayoutManager
                        gridLayoutManager6.o = position
                        gridLayoutManager6.p = 0
                        gridLayoutManager6.m = gridLayoutManager6.m and 16.inv()
                        gridLayoutManager6.p()
                    }
                }
            } else if (position == gridLayoutManager5.o && gridLayoutManager5.p == 0 && gridLayoutManager5.r == null) {
                gridLayoutManager5.p()
            }
            (obj as GridLayoutManager).F(view)
        }
        // The view is returned even when it was not added.
        outViews[0] = view
        val gridLayoutManager7 = obj as GridLayoutManager
        // Measurement uses `u` when `d` is 0 and `t` otherwise, the same `d` test that
        // `getViewSize` uses.
        return if (gridLayoutManager7.d == 0) {
            gridLayoutManager7.u(view)
        } else {
            gridLayoutManager7.t(view)
        }
    }

    /**
     * Positions are shifted by `h` before lookup. When the low two bits of `m` equal 1, the view
     * is detached and scrapped; otherwise it is removed and recycled. Both paths use `l`.
     */
    fun removeViewAtPosition(i: Int) {
        val gridLayoutManager = obj as GridLayoutManager
        val view = gridLayoutManager.findViewByPosition(i - gridLayoutManager.h)
        if ((gridLayoutManager.m and 3) == 1) {
            gridLayoutManager.detachAndScrapView(view, gridLayoutManager.l)
        } else {
            gridLayoutManager.removeAndRecycleView(view, gridLayoutManager.l)
        }
    }

    /**
     * Bit 262144 of `m` decides whether the start comes from `e.d` or from `e.f`.
     */
    fun getViewStart(i: Int): Int {
        val gridLayoutManager = obj as GridLayoutManager
        val findViewByPosition = gridLayoutManager.findViewByPosition(
            i - gridLayoutManager.h
        )
        val gridLayoutManager2 = obj as GridLayoutManager
        return if ((gridLayoutManager2.m and 262144) != 0) {
            gridLayoutManager2.e.d(findViewByPosition)
        } else {
            gridLayoutManager2.e.f(findViewByPosition)
        }
    }

    /**
     * Measures the decorated bounds including margins, giving the width when `d` is 0 and the
     * height otherwise.
     */
    fun getViewSize(i: Int): Int {
        val gridLayoutManager = obj as GridLayoutManager
        val findViewByPosition = gridLayoutManager.findViewByPosition(
            i - gridLayoutManager.h
        )
        // The shared static rect is overwritten by every call, so the result must be read before
        // the next call.
        val rect = GridLayoutManager.v0
        gridLayoutManager.getDecoratedBoundsWithMargins(findViewByPosition, rect)
        return if (gridLayoutManager.d == 0) {
            rect.width()
        } else {
            rect.height()
        }
    }

    /**
     * Iterates a copy-on-write snapshot, so removing during iteration does not throw. Every entry
     * whose listener is the identical object is removed, duplicates included, and the outer loop
     * ends after one pass.
     */
    fun removeDispatcher(listener: DispatchListener) {
        val it: MutableIterator<ListenerEntry> = (obj as CopyOnWriteArrayList<ListenerEntry>).iterator()
        while (true) {
            while (it.hasNext()) {
                val entry: ListenerEntry = it.next()
                // The entry is flagged released before removal, so code still holding it can see
                // it is no longer active.
                if (entry.listener === listener) {
                    entry.released = true
                    (obj as CopyOnWriteArrayList<ListenerEntry>).remove(entry)
                }
            }
            return
        }
    }

    /**
     * The field writers below all forward to the stream wrapped by the ProtoWriterStream
     * constructor, and any IOException from it passes through unchanged.
     */
    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (obj as ProtoWriterStream).writeBool(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteStringValue) {
        (obj as ProtoWriterStream).writeBytes(fieldNumber, value)
    }

    /**
     * A double is written as its raw 64-bit pattern on the fixed64 path, so NaN payloads survive
     * unchanged.
     */
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        (obj as ProtoWriterStream).writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (obj as ProtoWriterStream).writeInt32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (obj as ProtoWriterStream).writeFixed32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (obj as ProtoWriterStream).writeFixed64(fieldNumber, value)
    }

    /**
     * Unlike the other writers, the value comes before the field number here. The float's raw
     * 32-bit pattern goes out on the fixed32 path.
     */
    @Throws(IOException::class)
    fun writeFloat(value: Float, fieldNumber: Int) {
        (obj as ProtoWriterStream).writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, schema: ProtoSchema, obj2: Any) {
        val obj = this.obj as ProtoWriterStream
        val aVar = obj2 as androidx.datastore.preferences.protobuf.a
        // group start and end tags wrap the message body
        obj.writeTag(fieldNumber, 3)
        // The body is written through `obj.wrapper`, the wrapper set in the stream constructor, so
        // nested fields go to the same stream between the two tags.
        schema.writeTo(aVar, obj.wrapper)
        obj.writeTag(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (obj as ProtoWriterStream).writeInt32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (obj as ProtoWriterStream).writeUInt64(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: ProtoSchema, value: Any) {
        (obj as ProtoWriterStream).writeMessage(fieldNumber, value as androidx.datastore.preferences.protobuf.a, schema)
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (obj as ProtoWriterStream).writeInt32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (obj as ProtoWriterStream).writeUInt64(fieldNumber, value)
    }

    /**
     * Example: -1 becomes 1, 1 becomes 2 and -2 becomes 3, so values of small magnitude stay small
     * before the unsigned write.
     */
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        // zigzag encoding
        (obj as ProtoWriterStream).writeUInt32(fieldNumber, (value shr 31) xor (value shl 1))
    }

    /**
     * The arithmetic shift by 63 yields all ones for negatives and zero otherwise. For example, -3
     * becomes 5 and 3 becomes 6.
     */
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        // zigzag encoding
        (obj as ProtoWriterStream).writeUInt64(fieldNumber, (value shr 63) xor (value shl 1))
    }

    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (obj as ProtoWriterStream).writeFixed32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (obj as ProtoWriterStream).writeFixed64(fieldNumber, value)
    }

    /**
     * Builds a font request for the provider's authority and package, using a fixed query string.
     * Throws NameNotFoundException if the package's signatures cannot be read.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun buildFontRequest(providerInfo: ProviderInfo, packageManager: PackageManager): FontRequestSpec {
        val authority = providerInfo.authority
        val packageName = providerInfo.packageName
        val signatures = (obj as AppInfoHelper).getSignatures(packageManager, packageName)
        val arrayList = ArrayList<ByteArray>()
        for (signature in signatures) {
            arrayList.add(signature.toByteArray())
        }
        // All signatures form a single inner list, so the request carries one certificate set. A
        // package with no signatures still yields one empty inner list.
        val singletonList = Collections.singletonList(arrayList)
        return FontRequestSpec(
            authority, packageName, "emojicompat-emoji-font", singletonList
        )
    }

    /**
     * Only valid for wrappers from the `Int` constructor whose kind falls to the default branch.
     */
    val buffer: BufferState
        get() {
            return obj as BufferState
        }

    override val contentInfo: ContentInfo
        get() {
            return obj as ContentInfo
        }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryReflection.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (obj as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Turns a swipe-back into a move to the previous page. For example, page 3 targets page 2, and
     * the move happens only when the pager's `r` flag is set. The method returns true in every
     * case.
     */
    override fun onPagerSwipeBack(view: View): Boolean {
        val pager = view as ViewPager2
        val accessibility = obj as PagerAccessibility
        val target = pager.currentItem - 1
        val viewPager = accessibility.viewPager
        if (viewPager.r) {
            viewPager.d(target, true)
        }
        return true
    }

    override val clip2: ClipData
        get() = (obj as ContentInfo).clip
    override val source2: Int
        get() = (obj as ContentInfo).source
    override val flags2: Int
        get() = (obj as ContentInfo).flags

    /**
     * Only kind 7 (content info) gets its own text; every other kind uses the default object
     * string.
     */
    override fun toString(): String {
        return if (kind == 7) "ContentInfoCompat{" + (obj as ContentInfo) + "}" else super.toString()
    }

    /**
     * Reads the feature list straight from the wrapped provider factory.
     */
    override val features: Array<String>
        get() = (obj as WebViewProviderFactoryBoundaryInterface).supportedFeatures
}
