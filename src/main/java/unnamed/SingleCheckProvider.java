/*
 * Caches the first value produced by a wrapped provider. wrap returns the source unchanged when it
 * is already a SingleCheckProvider or a CachingProvider, so caches are not stacked. get calls the
 * source while value is UNSET, stores the result and then drops the source. Both fields are
 * volatile, so a thread that sees the provider cleared also sees the stored value. Concurrent
 * first calls may each call the source, and the last write wins.
 */
package unnamed;

public final class SingleCheckProvider implements InstanceProvider {
    public static final Object UNSET = new Object();
    public volatile InstanceProvider provider;
    public volatile Object value;

    public static InstanceProvider wrap(InstanceProvider source) {
        if (!(source instanceof SingleCheckProvider) && !(source instanceof CachingProvider)) {
            SingleCheckProvider wrapper = new SingleCheckProvider();
            wrapper.value = UNSET;
            wrapper.provider = source;
            return wrapper;
        }
        return source;
    }

    @Override
    public final Object get() {
        Object current = this.value;
        // UNSET marks a value not yet computed. A null result is stored as null and so counts as
        // computed, which means the source is not called again.
        if (current == UNSET) {
            InstanceProvider source = this.provider;
            // Another thread stored value before it cleared provider, so re-reading value here
            // sees that thread's result.
            if (source == null) {
                current = this.value;
            } else {
                current = source.get();
                this.value = current;
                // The value is written before provider is cleared. That order is what lets the
                // null-provider branch above rely on value.
                this.provider = null;
            }
        }

        return current;
    }
}
