/*
 * The same androidx Pair of a view and a transition name, under another name.
 */
package unnamed

typealias SharedElementPair = SharedElement
