/*
 * Another name for ConsentState, the type ConsentManager.status() returns.
 */
package unnamed

typealias ConsentStatus = ConsentState
