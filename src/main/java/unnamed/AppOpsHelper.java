/*
 * Static pass-throughs to Context and AppOpsManager that return each platform call's result
 * unchanged; the class holds no state.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsHelper {

    /**
     * Returns the system service of the given class.
     */
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /**
     * Calls {@link AppOpsManager#noteProxyOp(String, String)}.
     */
    public static int noteProxyOp(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        // On the platform, this variant throws SecurityException when the op is denied for the
        // proxied package.
        return appOpsManager.noteProxyOp(op, proxiedPackageName);
    }

    /**
     * Calls {@link AppOpsManager#noteProxyOpNoThrow(String, String)}.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op,
            String proxiedPackageName) {
        // Unlike noteProxyOp, a denied op comes back as a mode value instead of an exception.
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }

    /**
     * Calls {@link AppOpsManager#permissionToOp(String)}.
     */
    public static String permissionToOp(String permission) {
        // The platform returns null for a permission that has no matching app op.
        return AppOpsManager.permissionToOp(permission);
    }
}
