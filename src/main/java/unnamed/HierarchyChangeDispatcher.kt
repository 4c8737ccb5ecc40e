/*
 * Reacts to children being added to or removed from a view group, in one of two modes fixed by the
 * constructor. In mode 0, it watches for a SplashScreenView under an activity and then clears the
 * hierarchy listener on that activity's decor view. In mode 1, it keeps a ChipGroup's registry in
 * step with its children. Added chips get an id, are registered and get an internal checked
 * listener. Removed chips lose that listener and leave both the chip map and the checked set. In
 * mode 1, each event is then forwarded to an optional delegate listener.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class HierarchyChangeDispatcher : ViewGroup.OnHierarchyChangeListener {
    @JvmField var mode: Int = 0
    @JvmField val host: KeyEvent.Callback
    /**
     * In mode 0 this holds the theme watcher. In mode 1 it is an optional listener to forward
     * events to, and it stays null unless assigned after construction.
     */
    @JvmField var delegate: Any? = null

    constructor(watcher: ActivityThemeWatcher, activity: Activity) {
        mode = 0
        this.delegate = watcher
        this.host = activity
    }

    constructor(group: ChipGroup) {
        mode = 1
        this.host = group
    }

    /**
     * The extra int is ignored, so this behaves exactly like the single-argument constructor.
     */
    constructor(group: ChipGroup, i: Int) : this(group)

    override fun onChildViewAdded(view: View?, view1: View?) {
        when (mode) {
            0 -> {
                if (view1 is SplashScreenView) {
                    delegate as ActivityThemeWatcher
                    val insets = InsetsApiHelper.newBuilder().build()
                    val visibleBounds = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
                    if (insets === view1.rootView.computeSystemWindowInsets(insets, visibleBounds)) {
                        visibleBounds.isEmpty()
                    }
                    val viewGroup = (host as Activity).window.decorView as ViewGroup
                    viewGroup.setOnHierarchyChangeListener(null)
                }
            }
            else -> {
                val group = host as ChipGroup
                // Only chips that are direct children of this group are registered. The delegate
                // still hears about every child.
                if (view === group && view1 is Chip) {
                    if (view1.id == View.NO_ID) {
                        // The registry is keyed by view id, so a chip without one gets a generated
                        // id first.
                        view1.id = ViewIds.generate()
                    }
                    val registry = group.h
                    (registry.checkables as MutableMap<Int, Chip>)[view1.id] = view1
                    if (view1.isChecked) {
                        // A chip that arrives already checked is checked through the registry, so
                        // the registry's checked state includes it.
                        registry.check(view1)
                    }
                    view1.setInternalOnCheckedChangeListener(ChipCheckedListener(registry))
                }
                val onHierarchyChangeListener = delegate as ViewGroup.OnHierarchyChangeListener?
                onHierarchyChangeListener?.onChildViewAdded(view, view1)
            }
        }
    }

    override fun onChildViewRemoved(view: View?, view1: View?) {
        when (mode) {
            // Removals are ignored in mode 0.
            0 -> {
            }
            else -> {
                val group = host as ChipGroup
                if (view === group && view1 is Chip) {
                    val registry = group.h
                    // The listener is detached first, so the removed chip no longer reports to the
                    // registry. Its id is then dropped from both the chip map and the checked set.
                    view1.setInternalOnCheckedChangeListener(null)
                    (registry.checkables as MutableMap<Int, Chip>).remove(view1.id)
                    (registry.checkedIds as MutableSet<Int>).remove(view1.id)
                }
                val onHierarchyChangeListener = delegate as ViewGroup.OnHierarchyChangeListener?
                onHierarchyChangeListener?.onChildViewRemoved(view, view1)
            }
        }
    }
}
