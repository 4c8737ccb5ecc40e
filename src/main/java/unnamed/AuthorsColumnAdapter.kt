/*
 * An empty class with a no-argument constructor and no members.
 */
package unnamed

class AuthorsColumnAdapter
