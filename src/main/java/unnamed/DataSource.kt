/*
 * A member-less interface; DataSourceWrapper wraps one.
 */
package unnamed

interface DataSource
