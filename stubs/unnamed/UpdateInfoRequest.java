// Stands in for Play's request of the app's update info (obfuscated in the served app-update
// library). Kind 1 asks the served library's update manager and hands its answer to the source;
// kind 2 runs a request on the service connection and fails the source if it throws.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class UpdateInfoRequest implements Runnable {
    private final int kind;
    private final UpdateService service;
    private final TaskCompletionSource<Object> source;
    private final UpdateInfoRequest request;

    public UpdateInfoRequest(UpdateService service, TaskCompletionSource<Object> source, String packageName,
                             TaskCompletionSource<Object> result) {
        this.kind = 1;
        this.service = service;
        this.source = source;
        this.request = null;
    }

    public UpdateInfoRequest(UpdateServiceConnection connection, TaskCompletionSource<Object> source,
                             TaskCompletionSource<Object> result, UpdateInfoRequest request, int kind) {
        this.kind = kind;
        this.service = null;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        if (kind == 2) {
            try {
                request.run();
            } catch (RuntimeException e) {
                source.trySetException(e);
            }
            return;
        }
        AppUpdateManagerFactory.create(service.context).getAppUpdateInfo()
                .addOnSuccessListener(source::trySetResult)
                .addOnFailureListener(source::trySetException);
    }
}
