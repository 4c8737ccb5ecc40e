// Stands in for the obfuscated builder of VersionRequirementTableProto: merging appends a message's bytes (protobuf
// merges by concatenation).
package unnamed;

public final class VersionRequirementTableBuilder {
    private ByteStringData bytes = ByteStringData.EMPTY;

    public VersionRequirementTableBuilder mergeFrom(VersionRequirementTableProto other) {
        bytes = bytes.concat(other.bytes);
        return this;
    }

    public VersionRequirementTableProto buildPartial() {
        return new VersionRequirementTableProto(bytes);
    }
}
