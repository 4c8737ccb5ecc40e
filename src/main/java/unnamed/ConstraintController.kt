package unnamed

/**
 * Keeps the [WorkSpec]s that match this controller's constraint and reports them to a
 * [ConstraintHandler] whenever the tracked value changes.
 */
abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>) {
    val matchingWorkSpecs: ArrayList<WorkSpec> = ArrayList()
    val matchingIds: ArrayList<String> = ArrayList()
    var currentValue: T? = null
    var callback: ConstraintHandler? = null
    abstract fun matchesConstraints(workSpec: WorkSpec): Boolean
    abstract fun isCurrentValue(value: T): Boolean

    /**
     * Replaces the list of managed [WorkSpec]s with the specified iterable values.
     */
    fun replace(workSpecs: Iterable<WorkSpec>) {
        // Both lists are rebuilt from scratch, so specs from an earlier call never linger.
        matchingWorkSpecs.clear()
        matchingIds.clear()
        for (workSpec in workSpecs) {
            if (matchesConstraints(workSpec)) {
                matchingWorkSpecs.add(workSpec)
            }
        }
        for (spec in matchingWorkSpecs) {
            matchingIds.add(spec.id)
        }
        // With nothing to track, the controller leaves the tracker, and notifyListener below
        // returns at once.
        if (matchingWorkSpecs.isEmpty()) {
            tracker.remove(this)
        } else {
            // Registers with the tracker; the first listener reads the state and starts tracking.
            synchronized(tracker.lock) {
                // add returns false when this controller is already registered, so a repeat call
                // skips this block.
                if (tracker.listeners.add(this)) {
                    // Only the first listener reads the system state and starts tracking. Later
                    // listeners reuse the cached state.
                    if (tracker.listeners.size == 1) {
                        tracker.state = tracker.readSystemState()
                        tracker.startTracking()
                    }
                    currentValue = tracker.state
                    notifyListener(callback, currentValue)
                }
            }
        }
        notifyListener(callback, currentValue)
    }

    fun notifyListener(t: ConstraintHandler?, value: T?) {
        // Ensure we have at least one matching WorkSpec and callback is non-null.
        if (matchingWorkSpecs.isEmpty() || t == null) {
            return
        }
        // A null or current value reports every matching spec as met. Otherwise only specs the
        // handler accepts are passed on, under the handler's lock.
        if (value == null || isCurrentValue(value)) {
            t.onConstraintsMet(matchingWorkSpecs)
        } else {
            synchronized(t.lock) {
                val accepted = ArrayList<WorkSpec>()
                for (workSpec in matchingWorkSpecs) {
                    if (t.accepts(workSpec.id)) {
                        accepted.add(workSpec)
                    }
                }
                t.callback?.onWorkSpecsReady(accepted)
            }
        }
    }
}
