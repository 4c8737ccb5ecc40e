/*
 * Declares an empty class with no members, constructor arguments or behaviour.
 */
package unnamed

class ContactFormScreen
