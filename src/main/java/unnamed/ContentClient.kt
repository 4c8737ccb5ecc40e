/*
 * Another name for AppDatabase, under which ContentStores takes its database.
 */
package unnamed

typealias ContentClient = AppDatabase
