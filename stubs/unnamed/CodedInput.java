// Stands in for the obfuscated protobuf-lite CodedInputStream as ClassProto uses it, over the one
// kotlin-reflect ships.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;

public final class CodedInput {
    private final CodedInputStream stream;

    public CodedInput(InputStream input) {
        this.stream = CodedInputStream.newInstance(input);
    }

    public int readTag() throws IOException {
        return stream.readTag();
    }

    public int readInt32() throws IOException {
        return stream.readInt32();
    }

    public int pushLimit(int length) throws IOException {
        return stream.pushLimit(length);
    }

    public void popLimit(int oldLimit) {
        stream.popLimit(oldLimit);
    }

    public int getBytesUntilLimit() {
        return stream.getBytesUntilLimit();
    }

    /** Reads one length-delimited message with [parser]. */
    public ProtoMessage readMessage(MessageParser parser, ExtensionRegistry registry) throws IOException {
        if (parser.raw != null) {
            return parser.raw.apply(new ByteStringData(stream.readBytes().toByteArray()));
        }
        int oldLimit = stream.pushLimit(stream.readRawVarint32());
        ProtoMessage message = parser.parsePartialFrom(this, registry);
        stream.checkLastTagWas(0);
        stream.popLimit(oldLimit);
        return message;
    }

    /** Copies the field of [tag] to [output]; false at an end-group tag. */
    boolean skipField(int tag, CodedOutput output) throws IOException {
        return stream.skipField(tag, output.stream);
    }
}
