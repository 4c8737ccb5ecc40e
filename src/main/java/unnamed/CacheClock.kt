/*
 * An empty class; CachePolicy takes an instance in its constructor.
 */
package unnamed

class CacheClock
