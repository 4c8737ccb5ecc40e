/*
 * Holds a volatile app context and a copy-on-write listener set that can be iterated while other
 * threads add or remove listeners.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public volatile Context appContext;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
}
