/*
 * Another name for android.view.View; it adds nothing to it.
 */
package unnamed

typealias HeaderView = android.view.View
