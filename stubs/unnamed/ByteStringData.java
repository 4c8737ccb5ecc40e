// Stands in for the obfuscated protobuf-lite ByteString: immutable bytes, as ClassProto keeps its
// unknown fields.
package unnamed;

public final class ByteStringData {
    public static final ByteStringData EMPTY = new ByteStringData(new byte[0]);

    final byte[] bytes;

    ByteStringData(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    ByteStringData concat(ByteStringData other) {
        byte[] joined = java.util.Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ByteStringData(joined);
    }
}
