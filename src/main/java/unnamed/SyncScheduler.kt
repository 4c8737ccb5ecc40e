/*
 * Interface with no members; SyncManager receives one at construction.
 */
package unnamed

interface SyncScheduler
