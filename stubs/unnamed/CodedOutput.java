// Stands in for the obfuscated protobuf-lite CodedOutputStream as ClassProto uses it, over the
// one kotlin-reflect ships; messages are written length-delimited.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

public final class CodedOutput {
    final CodedOutputStream stream;

    private CodedOutput(CodedOutputStream stream) {
        this.stream = stream;
    }

    public static CodedOutput newInstance(OutputStream output, int bufferSize) {
        return new CodedOutput(CodedOutputStream.newInstance(output, bufferSize));
    }

    public static int computeInt32Size(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    public static int computeMessageSize(int field, ProtoMessage message) {
        int size = message.getSerializedSize();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeRawVarint32Size(size) + size;
    }

    public void writeInt32(int field, int value) {
        write(() -> stream.writeInt32(field, value));
    }

    public void writeInt32NoTag(int value) {
        write(() -> stream.writeInt32NoTag(value));
    }

    public void writeRawVarint32(int value) {
        write(() -> stream.writeRawVarint32(value));
    }

    public void writeRawBytes(ByteStringData data) {
        write(() -> stream.writeRawBytes(data.bytes));
    }

    public void writeMessage(int field, ProtoMessage message) {
        write(() -> {
            stream.writeTag(field, 2);
            stream.writeRawVarint32(message.getSerializedSize());
        });
        message.writeTo(this);
    }

    public void flush() throws IOException {
        stream.flush();
    }

    private interface Write {
        void run() throws IOException;
    }

    /**
     * Each IOException from the stream is rethrown as an UncheckedIOException, unlike protobuf's
     * CodedOutputStream, whose write methods declare IOException to their callers.
     */
    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
