package unnamed;

/** Stands in for the state listener interface of the unidentified library EmptyListener was copied from. */
public interface StateListener {
    void onStateEvent(StateEvent event);

    void onStart();

    void onPause();

    void onStop();
}
