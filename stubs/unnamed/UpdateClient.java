// Stands in for Play's in-app update client (obfuscated in the served app-update library): its
// context, its update service and the install state listeners registered with it.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import java.util.HashSet;
import java.util.Set;

public final class UpdateClient {
    public final Context context;
    public final UpdateService service;
    public final Set<Object> listeners = new HashSet<>();

    public UpdateClient(Context context) {
        this.context = context;
        this.service = new UpdateService(context);
    }

    /** Registers the listener told of a finished flexible download before a flexible flow starts. */
    public void prepare() {
        if (UpdateChecker.downloadListener != null) {
            listeners.add(UpdateChecker.downloadListener);
        }
    }

    /** Starts the store's update flow for [info] on [activity]; the manager is kept for the install step. */
    public static boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode)
            throws IntentSender.SendIntentException {
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        UpdateChecker.updateManager = manager;
        return manager.startUpdateFlowForResult(info, activity, options, requestCode);
    }
}
