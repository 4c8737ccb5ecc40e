/*
 * A second name for NonNullTypes; it is the same type as TypeModifiers.
 */
package unnamed

typealias TypeWrappers = NonNullTypes
