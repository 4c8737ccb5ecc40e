/*
 * Weak reference to any object that adds nothing beyond a raw constructor.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference {
    public WeakObjectRef(Object referent) {
        super(referent);
    }
}
