/*
 * Records named, thread-tagged timestamps for one request and, when finished, logs the total
 * elapsed time and then each marker's gap from the one before it. Markers can be added only before
 * finish2; finalize calls finish2 itself for a log dropped unfinished and logs a warning.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public final class MarkerLog {
    public static final boolean DEBUG = LogConfig.ENABLED;
    /**
     * Kept in insertion order; the first and last entries bound the logged total.
     */
    public final ArrayList markers = new ArrayList();
    public boolean finished = false;

    public final synchronized void addMarker(long threadId, String name) {
        if (this.finished) {
            throw new IllegalStateException("Marker added to finished log");
        }
        // elapsedRealtime is monotonic, so the gaps are not thrown off by wall-clock changes.
        this.markers.add(new MarkerEntry(name, threadId, SystemClock.elapsedRealtime()));
    }

    public final synchronized void finish2(String header) {
        long total;
        this.finished = true;
        if (this.markers.size() == 0) {
            total = 0;
        } else {
            long startTime = ((MarkerEntry) this.markers.get(0)).time;
            total = ((MarkerEntry) this.markers.get(this.markers.size() - 1)).time - startTime;
        }
        // Nothing is logged when the first and last times match, as with an empty list or a single
        // marker.
        if (total <= 0L) {
            return;
        }
        long prevTime = ((MarkerEntry) this.markers.get(0)).time;
        LogConfig.log("", total, header);
        // Example: markers at 100, 130 and 175 log a total of 75 and then gaps of 0, 30 and 45.
        for (MarkerEntry marker : (ArrayList<MarkerEntry>) this.markers) {
            long thisTime = marker.time;
            LogConfig.log("", thisTime - prevTime, marker.threadId, marker.name);
            prevTime = thisTime;
        }
    }

    @Override
    public final void finalize() {
        if (!this.finished) {
            finish2("Request on the loose");
            LogConfig.warn("Marker log finalized without finish() - uncaught exit point for request");
        }
    }
}
