/*
 * WorkManager's internal Logger, named Logger3 here.
 */
package unnamed

typealias Logger3 = androidx.work.Logger
