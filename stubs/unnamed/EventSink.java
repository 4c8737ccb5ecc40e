package unnamed;

/** Stands in for the event sink interface of the unidentified library EventSink2 was copied from. */
public interface EventSink {
    /** The handler that takes the sink's events. */
    Handler getImpl();

    interface Handler {
        void handle(ActionData event);
    }
}
