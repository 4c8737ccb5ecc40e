/*
 * A class with no constructor parameters, fields or methods.
 */
package unnamed

class SessionModule
