/*
 * Base for background tasks that carry a report: the task's own copy of an id set, a JSON body and
 * a timestamp.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ReportEventBase extends BackgroundTask {
    public final JSONObject json;
    public final HashSet ids;
    public final long timestamp;

    public ReportEventBase(TaggedHolder holder, HashSet ids, JSONObject json, long timestamp) {
        super(holder);
        // Copying the set keeps the caller's later changes out of this task. A null set throws
        // NullPointerException here.
        this.ids = new HashSet(ids);
        this.json = json;
        this.timestamp = timestamp;
    }
}
