/*
 * A second name for UpdateClient; both names refer to one type.
 */
package unnamed

typealias UpdateManager = UpdateClient
