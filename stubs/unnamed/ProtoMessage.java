// Stands in for the obfuscated protobuf-lite message interface of Kotlin's class metadata
// (MessageLite) as ClassProto and the messages it holds use it.
package unnamed;

public interface ProtoMessage {
    int getSerializedSize();

    void writeTo(CodedOutput output);

    boolean isInitialized();
}
