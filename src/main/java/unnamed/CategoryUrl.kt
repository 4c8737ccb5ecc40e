/*
 * Declares an interface with no members for classes to implement.
 */
package unnamed

interface CategoryUrl
