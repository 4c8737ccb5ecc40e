/*
 * Each lambda hands the name of the table a write changes to the emit callback it receives, so
 * that table's queries get notified.
 */
package unnamed

/** The tables that the writes of [IssueDataStore] change, for notifyQueries. */
object TableNotifiers {
    val issueDataInserted: ((String) -> Unit) -> Unit = { emit -> emit("issueData") }
    val issuePageInserted: ((String) -> Unit) -> Unit = { emit -> emit("issuePage") }
    /**
     * Marking a page loaded changes the issuePage table too.
     */
    val pageLoadedUpdated: ((String) -> Unit) -> Unit = { emit -> emit("issuePage") }
    val favoriteToggled: ((String) -> Unit) -> Unit = { emit -> emit("article") }
    val favoriteCleared: ((String) -> Unit) -> Unit = { emit -> emit("article") }
    val articleUpdated: ((String) -> Unit) -> Unit = { emit -> emit("article") }
}
