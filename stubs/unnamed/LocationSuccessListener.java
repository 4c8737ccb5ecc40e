// Stands in for the unidentified SDK's R8-merged success listener (kind 5) that LocationHelper
// hangs on a last-location request: it keeps the location that came and how long it took since
// the request started.
package unnamed;

import android.location.Location;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener<Location> {
    private final long startMillis;
    public Location location;
    public long elapsedMillis;

    public LocationSuccessListener(LocationHelper helper, long startMillis, int kind) {
        this.startMillis = startMillis;
    }

    @Override
    public void onSuccess(Location location) {
        this.location = location;
        this.elapsedMillis = System.currentTimeMillis() - startMillis;
    }
}
