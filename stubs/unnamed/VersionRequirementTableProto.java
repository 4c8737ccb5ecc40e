// Stands in for the obfuscated name of Kotlin metadata's ProtoBuf.VersionRequirementTable, kept as its encoded bytes (RawMessage).
package unnamed;

public final class VersionRequirementTableProto extends RawMessage {
    public static final VersionRequirementTableProto DEFAULT_INSTANCE = new VersionRequirementTableProto(ByteStringData.EMPTY);
    public static final MessageParser PARSER = new MessageParser(VersionRequirementTableProto::new);

    VersionRequirementTableProto(ByteStringData bytes) {
        super(bytes);
    }

    public static VersionRequirementTableBuilder newBuilder(VersionRequirementTableProto prototype) {
        return new VersionRequirementTableBuilder().mergeFrom(prototype);
    }
}
