/*
 * Runs one of three bulk writes on the issue table, picked by mode, inside a transaction callback.
 * Mode 0 replaces the favorite set, mode 1 saves each record and any other mode removes the
 * records. Each raw statement is followed by notifying "issue" listeners, so observers see the
 * change.
 */
package unnamed

import java.util.ArrayList

import kotlin.Unit
import kotlin.jvm.functions.Function1

class IssueUpdateAction(
    val bookmarks: List<Any>,
    val database: DatabaseHolder,
    val mode: Int
) : AbstractLambda1<TransactionScope, Unit>(1), Function1<TransactionScope, Unit> {

    /**
     * Lists built with this constructor always take the favorites path.
     */
    constructor(database: DatabaseHolder, bookmarks: ArrayList<Any>) : this(bookmarks, database, 0)

    fun runTransaction(transaction: TransactionScope) {
        when (mode) {
            0 -> {
                val driver = (database.appDatabase as AppDatabase).driver
                // All favorites are cleared first. Because of this, issues absent from the list
                // end up unfavorited, and an empty list clears them all.
                driver.execute(-982629673, "UPDATE issue SET favorite = 0", 0)
                driver.notifyListeners("issue")

                val collection = bookmarks as Collection<*>
                if (!collection.isEmpty()) {
                    val d = (database.appDatabase as AppDatabase).driver
                    // The placeholder list has one slot per id. The argument count is size + 3,
                    // which covers the three column values plus the ids; for example, 4 bookmarks
                    // bind 7 values.
                    val s = "UPDATE issue SET favorite = ?, favorite_state = ?, favorite_synced = ? WHERE" + " id IN " + DatabaseDriver.createArguments(
                        collection.size
                    )
                    collection.size
                    val params = BookmarkParams(true, d, 0, true, collection, 1)
                    d.execute(null, s, collection.size + 3, params)
                    d.notifyListeners("issue")
                }
            }

            1 -> {
                val bookmarks1 = bookmarks as List<IssueRecord>
                for (v in bookmarks1) {
                    database.saveIssue(v)
                }
            }

            else -> {
                // Each record is removed first. After that, every issue with available_for_sale =
                // 0 is deleted, whether or not it was in the list.
                val bookmarks1 = bookmarks as List<IssueRecord>
                for (next in bookmarks1) {
                    database.removeIssue(next)
                }
                val driver = (database.appDatabase as AppDatabase).driver
                driver.execute(-1224058508, "DELETE FROM issue WHERE available_for_sale = 0", 0)
                driver.notifyListeners("issue")
            }
        }
    }

    /**
     * The transaction scope is passed on but is never used by runTransaction.
     */
    override fun invoke(transaction: TransactionScope) {
        runTransaction(transaction)
    }
}
