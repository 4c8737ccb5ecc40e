/*
 * Wraps an EventSource, which names the backend environment, in a private field.
 */
package unnamed

class EventChannel(private val eventSource: EventSource)
