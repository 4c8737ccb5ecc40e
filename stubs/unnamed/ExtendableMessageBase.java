// Stands in for the obfuscated protobuf-lite GeneratedMessageLite.ExtendableMessage that
// ClassProto extends. No extensions are registered (ExtensionRegistry): fields it does not know
// are copied to its unknown fields.
package unnamed;

import java.io.IOException;

public abstract class ExtendableMessageBase implements ProtoMessage {
    protected ExtendableMessageBase() {
    }

    protected ExtendableMessageBase(ExtendableBuilderBase builder) {
    }

    public abstract ProtoMessage getDefaultInstanceForType();

    public abstract ProtoMessageBuilder newBuilderForType();

    public abstract ProtoMessageBuilder toBuilder();

    protected int extensionsSerializedSize() {
        return 0;
    }

    protected ExtensionWriter newExtensionWriter() {
        return new ExtensionWriter();
    }

    protected void makeExtensionsImmutable() {
    }

    protected boolean extensionsAreInitialized() {
        return true;
    }

    protected boolean parseUnknownField(CodedInput input, CodedOutput unknownFields, ExtensionRegistry registry, int tag) throws IOException {
        return input.skipField(tag, unknownFields);
    }
}
