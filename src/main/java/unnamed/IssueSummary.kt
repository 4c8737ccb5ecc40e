/*
 * Extends Bookmarkable with a read-only integer number.
 */
package unnamed

interface IssueSummary : Bookmarkable {
    val number: Int
}
