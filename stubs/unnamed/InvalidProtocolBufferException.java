// Stands in for protobuf-lite's InvalidProtocolBufferException where the unfinished message is a
// ClassProto (kotlin-reflect's takes only its own MessageLite, into a private field).
package unnamed;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public ProtoMessage unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
