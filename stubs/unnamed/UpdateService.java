// Stands in for Play's in-app update service (obfuscated in the served app-update library): it has
// a connection only where the Play Store is installed.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class UpdateService {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");
    public final Context context;
    public final UpdateServiceConnection connection;

    public UpdateService(Context context) {
        this.context = context;
        this.connection = storeInstalled(context) ? new UpdateServiceConnection() : null;
    }

    private static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
