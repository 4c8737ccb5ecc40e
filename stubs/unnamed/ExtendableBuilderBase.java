// Stands in for the obfuscated protobuf-lite GeneratedMessageLite.ExtendableBuilder: a builder's
// unknown-field bytes, which the message built from it takes over.
package unnamed;

public abstract class ExtendableBuilderBase implements ProtoMessageBuilder {
    public ByteStringData unknownFields = ByteStringData.EMPTY;
}
