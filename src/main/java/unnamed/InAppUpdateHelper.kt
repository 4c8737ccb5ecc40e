/*
 * Another name for UpdateChecker; it adds nothing to it.
 */
package unnamed

typealias InAppUpdateHelper = UpdateChecker
