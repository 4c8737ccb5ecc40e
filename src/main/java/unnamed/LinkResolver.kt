/*
 * An empty class with no state and no behaviour.
 */
package unnamed

class LinkResolver
