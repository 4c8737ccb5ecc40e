// Stands in for the obfuscated name of Kotlin metadata's ProtoBuf.Type, kept as its encoded bytes (RawMessage).
package unnamed;

public final class TypeProto extends RawMessage {
    public static final TypeProto DEFAULT_INSTANCE = new TypeProto(ByteStringData.EMPTY);
    public static final MessageParser PARSER = new MessageParser(TypeProto::new);

    TypeProto(ByteStringData bytes) {
        super(bytes);
    }

    public static TypeProtoBuilder newBuilder(TypeProto prototype) {
        return new TypeProtoBuilder().mergeFrom(prototype);
    }
}
