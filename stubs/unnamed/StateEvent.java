package unnamed;

/** Stands in for the state event type of the unidentified library EmptyListener was copied from. */
public class StateEvent {
}
