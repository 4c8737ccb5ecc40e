/*
 * Keeps one DataSource as a private property given at construction.
 */
package unnamed

class DataSourceWrapper(private val source: DataSource)
