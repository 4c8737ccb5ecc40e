// Stands in for the obfuscated builder of TypeTableProto: merging appends a message's bytes (protobuf
// merges by concatenation).
package unnamed;

public final class TypeTableBuilder {
    private ByteStringData bytes = ByteStringData.EMPTY;

    /** [kind] is the merged builder's case; 0 is the only one used. */
    public TypeTableBuilder(int kind) {
    }

    public TypeTableBuilder mergeFrom(TypeTableProto other) {
        bytes = bytes.concat(other.bytes);
        return this;
    }

    public TypeTableProto buildPartial() {
        return new TypeTableProto(bytes);
    }
}
