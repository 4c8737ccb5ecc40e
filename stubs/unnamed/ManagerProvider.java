// Stands in for Play's provider of the in-app update client (obfuscated in the served app-update
// library): one client per component.
package unnamed;

import android.content.Context;

public final class ManagerProvider {
    private final Context context;
    private UpdateClient client;

    public ManagerProvider(Context context) {
        this.context = context;
    }

    public synchronized Object get() {
        if (client == null) client = new UpdateClient(context);
        return client;
    }
}
