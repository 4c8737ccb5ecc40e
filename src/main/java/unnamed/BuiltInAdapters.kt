/*
 * Gives Adapters a second name; both names denote the same type.
 */
package unnamed

typealias BuiltInAdapters = Adapters
