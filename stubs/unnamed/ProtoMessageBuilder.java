// Stands in for the obfuscated protobuf-lite builder type (MessageLite.Builder) that ClassProto's
// newBuilderForType and toBuilder return.
package unnamed;

public interface ProtoMessageBuilder {
}
