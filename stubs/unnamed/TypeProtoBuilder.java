// Stands in for the obfuscated builder of TypeProto: merging appends a message's bytes (protobuf
// merges by concatenation).
package unnamed;

public final class TypeProtoBuilder {
    private ByteStringData bytes = ByteStringData.EMPTY;

    public TypeProtoBuilder mergeFrom(TypeProto other) {
        bytes = bytes.concat(other.bytes);
        return this;
    }

    public TypeProto buildPartial() {
        return new TypeProto(bytes);
    }
}
