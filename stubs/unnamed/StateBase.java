package unnamed;

/** Stands in for the state base class of the unidentified library that DefaultState was copied from. */
public class StateBase {
    public final int state;

    public StateBase(int state) {
        this.state = state;
    }
}
