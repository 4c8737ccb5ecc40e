/*
 * Builds a TraceMessage protobuf. Each setter calls copyOnWrite before it touches instance, as
 * protobuf-lite builders require, and then writes one field through a static TraceMessage helper.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilder {
    public ProtoBuilder(com.google.protobuf.a message) {
        super(message);
    }

    public final void setEvent(TraceMessage event) {
        copyOnWrite();
        TraceMessage.setEvent((TraceMessage) this.instance, event);
    }

    /**
     * The value comes first and the key second. A call with these arguments swapped will not
     * compile, because a long can't be passed as a String.
     */
    public final void putAttribute(long value, String key) {
        // getClass throws NullPointerException on a null key before the message is copied or
        // changed.
        key.getClass();
        copyOnWrite();
        TraceMessage.mutableAttributes((TraceMessage) this.instance).put(key, value);
    }

    public final void setStartTime(long time) {
        copyOnWrite();
        TraceMessage.setStartTime((TraceMessage) this.instance, time);
    }

    public final void setEndTime(long time) {
        copyOnWrite();
        TraceMessage.setEndTime((TraceMessage) this.instance, time);
    }

    public final void setName(String name) {
        copyOnWrite();
        TraceMessage.setName((TraceMessage) this.instance, name);
    }
}
