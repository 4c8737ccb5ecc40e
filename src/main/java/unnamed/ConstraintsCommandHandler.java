/*
 * Builds a ConstraintTracker from the work manager's trackers and keeps it with the context and
 * start id; loading the class registers the logger tag.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {

    static {
        Logger3.tagWithPrefix("ConstraintsCmdHandler");
    }

    public final Context context;
    public final int startId;
    public final ConstraintTracker constraintsTracker;

    public ConstraintsCommandHandler(Context context, int startId, WorkInfoHolder workInfoHolder) {
        this.context = context;
        this.startId = startId;
        this.constraintsTracker = new ConstraintTracker(workInfoHolder.workManager.trackers, null);
    }
}
