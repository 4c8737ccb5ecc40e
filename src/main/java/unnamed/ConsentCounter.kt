/*
 * An empty class with no members; ConsentPrompter takes one in its constructor.
 */
package unnamed

class ConsentCounter
