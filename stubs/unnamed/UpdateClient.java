// Stands in for Play's in-app update client (obfuscated in the served app-update library): its
// context, its update service and the install state listeners registered with it.
package unnamed;

import android.content.Context;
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
}
