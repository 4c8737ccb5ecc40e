/*
 * Another name for DisplayType; the two names mean one type.
 */
package unnamed

typealias CategoryKind = DisplayType
