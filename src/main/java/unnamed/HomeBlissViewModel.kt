/*
 * Reads the covers once, when magazines is first observed, on the IO dispatcher, and emits them as
 * a single list.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.ViewModel
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The covers of the [displayNumber] latest issues in the kiosk database, newest first. */
class HomeBlissViewModel(private val displayNumber: Int, private val kioskDriver: SqlDriver) : ViewModel() {
    val magazines: LiveData<List<String?>> = liveData {
        emit(withContext(Dispatchers.IO) {
            // The single bound parameter is the limit. With displayNumber 3 the query returns at
            // most three covers, latest release_date first, and a null cover stays in the list as
            // null.
            kioskDriver.executeQuery(null, "SELECT cover FROM issue ORDER BY release_date DESC LIMIT ?", { cursor ->
                val covers = mutableListOf<String?>()
                // Reading stops when next() reports no more rows; an empty issue table gives an
                // empty list.
                while (cursor.next().value) covers.add(cursor.getString(0))
                QueryResult.Value(covers)
            }, 1) { bindLong(0, displayNumber.toLong()) }.value
        })
    }
}
