/*
 * Lets code name the app's AppDatabase as MagazineDatabase; both are one type.
 */
package unnamed

typealias MagazineDatabase = AppDatabase
