/*
 * Another name for LoadStateHolder, a screen's data with its loading and error flags.
 */
package unnamed

typealias LoadState = LoadStateHolder
