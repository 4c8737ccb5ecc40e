/*
 * Writes a reported exception to an encoder context as five named fields: type, reason, frames,
 * the nested causedBy value, and overflowCount. overflowCount is written with addNumber and the
 * rest with add. The shared instance and the field descriptors are created once, when the class
 * loads.
 */
package unnamed;

import java.io.IOException;

public final class ThrowableEncoder implements ObjectEncoder {
    public static final ThrowableEncoder INSTANCE = new ThrowableEncoder();
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.of("type");
    public static final FieldDescriptor REASON_KEY = FieldDescriptor.of("reason");
    public static final FieldDescriptor FRAMES_KEY = FieldDescriptor.of("frames");
    public static final FieldDescriptor CAUSED_BY_KEY = FieldDescriptor.of("causedBy");
    public static final FieldDescriptor OVERFLOW_COUNT_KEY = FieldDescriptor.of("overflowCount");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ReportedException exception = (ReportedException) obj;
        EncoderContext context = (EncoderContext) obj2;
        // The argument must also be a ReportedExceptionData, not just a ReportedException, or this
        // cast throws ClassCastException.
        ReportedExceptionData data = (ReportedExceptionData) exception;
        context.add(TYPE_KEY, data.type);
        context.add(REASON_KEY, data.reason);
        context.add(FRAMES_KEY, data.frames);
        // causedBy is handed to the context as an ordinary field, so any encoding of the nested
        // exception depends on the encoders the context holds.
        context.add(CAUSED_BY_KEY, data.causedBy);
        context.addNumber(OVERFLOW_COUNT_KEY, data.overflowCount);
    }
}
