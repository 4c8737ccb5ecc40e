/*
 * Another name for the paging library's Logger interface.
 */
package unnamed

typealias DebugLogger = androidx.paging.Logger
