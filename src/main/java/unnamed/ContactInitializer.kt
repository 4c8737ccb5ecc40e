/*
 * A class with no constructor parameters and no members of its own.
 */
package unnamed

class ContactInitializer
