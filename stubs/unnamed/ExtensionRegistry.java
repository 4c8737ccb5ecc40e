// Stands in for the obfuscated protobuf-lite ExtensionRegistryLite handed through ClassProto's
// parsing; it registers no extensions, so extension fields are kept as unknown fields.
package unnamed;

public final class ExtensionRegistry {
}
