// Stands in for the obfuscated name of Kotlin metadata's ProtoBuf.Function, kept as its encoded bytes (RawMessage).
package unnamed;

public final class FunctionProto extends RawMessage {
    public static final FunctionProto DEFAULT_INSTANCE = new FunctionProto(ByteStringData.EMPTY);
    public static final MessageParser PARSER = new MessageParser(FunctionProto::new);

    FunctionProto(ByteStringData bytes) {
        super(bytes);
    }
}
