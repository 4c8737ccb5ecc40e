// Stands in for the obfuscated builder of ClassProto: merging appends a message's encoded bytes
// (protobuf merges by concatenation), which a message built from it writes back as they are.
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class ClassProtoBuilder extends ExtendableBuilderBase {
    public static ClassProtoBuilder create() {
        return new ClassProtoBuilder();
    }

    public ClassProtoBuilder mergeFrom(ClassProto other) {
        ByteStringOutput bytes = new ByteStringOutput();
        CodedOutput output = CodedOutput.newInstance(bytes, 1);
        other.writeTo(output);
        try {
            output.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        unknownFields = unknownFields.concat(bytes.toByteString());
        return this;
    }
}
