/*
 * Pairs a ReferenceQueue with an ObjectVector whose backing array starts with room for 16
 * references.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class ReferenceCache {
    public final ReferenceQueue referenceQueue = new ReferenceQueue<>();
    public final ObjectVector referenceBuffer = new ObjectVector(new Reference[16]);
}
