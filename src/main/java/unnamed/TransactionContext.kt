/*
 * A second name for TransactionScope, SQLDelight's transaction body without a return value.
 */
package unnamed

typealias TransactionContext = TransactionScope
