// Base of the stand-ins for the metadata messages a ClassProto holds (types, constructors,
// functions, tables): each keeps its encoded bytes and writes them back unchanged.
package unnamed;

public abstract class RawMessage implements ProtoMessage {
    public final ByteStringData bytes;

    protected RawMessage(ByteStringData bytes) {
        this.bytes = bytes;
    }

    @Override
    public int getSerializedSize() {
        return bytes.size();
    }

    @Override
    public void writeTo(CodedOutput output) {
        output.writeRawBytes(bytes);
    }

    @Override
    public boolean isInitialized() {
        return true;
    }
}
