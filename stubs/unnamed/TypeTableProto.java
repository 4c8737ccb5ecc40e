// Stands in for the obfuscated name of Kotlin metadata's ProtoBuf.TypeTable, kept as its encoded bytes (RawMessage).
package unnamed;

public final class TypeTableProto extends RawMessage {
    public static final TypeTableProto DEFAULT_INSTANCE = new TypeTableProto(ByteStringData.EMPTY);
    public static final MessageParser PARSER = new MessageParser(TypeTableProto::new);

    TypeTableProto(ByteStringData bytes) {
        super(bytes);
    }
}
