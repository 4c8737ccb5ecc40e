// Stands in for the obfuscated name of Kotlin metadata's ProtoBuf.Constructor, kept as its encoded bytes (RawMessage).
package unnamed;

public final class ConstructorProto extends RawMessage {
    public static final ConstructorProto DEFAULT_INSTANCE = new ConstructorProto(ByteStringData.EMPTY);
    public static final MessageParser PARSER = new MessageParser(ConstructorProto::new);

    ConstructorProto(ByteStringData bytes) {
        super(bytes);
    }
}
