/*
 * Forwards its constructor argument to ProtoMessageWrapper and adds no behavior of its own.
 */
package unnamed;

public final class ProtoPreferencesSerializer extends ProtoMessageWrapper {
    public ProtoPreferencesSerializer(androidx.datastore.preferences.protobuf.d defaultInstance) {
        super(defaultInstance);
    }
}
