/*
 * Declares no members; StoreRestorer takes one alongside a StoreClient.
 */
package unnamed

interface StoreConfig
