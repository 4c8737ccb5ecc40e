/*
 * An abstract class with no members; subclasses supply everything.
 */
package unnamed

abstract class SignInOptions
