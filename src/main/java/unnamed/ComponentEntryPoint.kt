/*
 * Declares an empty interface; it only gives a type a name.
 */
package unnamed

interface ComponentEntryPoint
