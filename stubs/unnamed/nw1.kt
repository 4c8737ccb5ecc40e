// Stands in for the shrunk name of SQLDelight's ColumnAdapter as AnalyticsHelper implements it:
// O encodes a value for its column, X decodes the column's value.
package unnamed

interface nw1<T : Any, S> {
    fun O(value: T): S

    fun X(databaseValue: S): T
}
