package unnamed;

/** Stands in for an event of the unidentified library of EventSink. */
public class ActionData {
}
