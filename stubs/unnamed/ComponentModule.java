// Stands in for Play's in-app update component builder and module (obfuscated in the served
// app-update library): kind 0 is the builder, kind 6 the module holding the context.
package unnamed;

import android.content.Context;

public final class ComponentModule {
    public ComponentModule module;
    private final Context context;

    public ComponentModule(int kind) {
        this.context = null;
    }

    public ComponentModule(Context context, int kind) {
        this.context = context;
    }

    public UpdateComponents build() {
        return new UpdateComponents(new ManagerProvider(module.context));
    }
}
