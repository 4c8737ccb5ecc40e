// Stands in for the obfuscated protobuf-lite ByteString.Output: a stream that collects the bytes
// written to it (ClassProto's unknown fields while it parses).
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ByteStringOutput extends ByteArrayOutputStream {
    public ByteStringData toByteString() {
        return new ByteStringData(toByteArray());
    }
}
