/*
 * Marker interface that extends EventSink without adding any methods.
 */
package unnamed;

public interface EventSink2 extends EventSink {
}
