/*
 * Asks the fused location provider for the last known location and hands the result, with the time
 * of the request, to a LocationSuccessListener.
 */
package unnamed;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;

public final class LocationHelper {
    public static FusedLocationProviderClient fusedLocationClient;
    public final synchronized void requestLastLocation() {
        // The time is taken before the asynchronous request; when the static client or its task is
        // null, nothing is requested.
        long currentTimeMillis = System.currentTimeMillis();
        FusedLocationProviderClient client = fusedLocationClient;
        if (client != null) {
            Task lastLocation = client.getLastLocation();
            if (lastLocation != null) {
                lastLocation.addOnSuccessListener(new LocationSuccessListener(this, currentTimeMillis, 5));
            }
        }

    }
}
