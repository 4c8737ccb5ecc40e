/*
 * Listener contract that adds one callback receiving each AdEvent.
 */
package unnamed;

public interface EventListener2 extends BaseListener {
    void onEvent(AdEvent adEvent);
}
