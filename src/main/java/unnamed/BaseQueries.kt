/*
 * Makes BaseQueries another name for DatabaseDriver; both name one type.
 */
package unnamed

typealias BaseQueries = DatabaseDriver
