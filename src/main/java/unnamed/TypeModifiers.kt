/*
 * A name for NonNullTypes; TypeWrappers is another alias of the same type.
 */
package unnamed

typealias TypeModifiers = NonNullTypes
