// Stands in for the obfuscated protobuf-lite parser of Kotlin's class metadata messages: the merged
// parser's case 9 reads a ClassProto; the messages a ClassProto holds are kept as their bytes.
package unnamed;

import java.util.function.Function;

public final class MessageParser {
    final Function<ByteStringData, ProtoMessage> raw;

    public MessageParser(int kind) {
        this.raw = null;
    }

    MessageParser(Function<ByteStringData, ProtoMessage> raw) {
        this.raw = raw;
    }

    ProtoMessage parsePartialFrom(CodedInput input, ExtensionRegistry registry) {
        return new ClassProto(input, registry);
    }
}
