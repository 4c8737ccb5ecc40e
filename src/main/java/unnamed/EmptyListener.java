/*
 * Implements the StateListener callbacks shown here as empty methods, so a subclass overrides only
 * the ones it needs.
 */
package unnamed;

public abstract class EmptyListener implements StateListener {
    @Override
    public void onStateEvent(StateEvent event) {}

    @Override
    public void onStart() {}

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}

}
