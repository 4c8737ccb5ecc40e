/*
 * Holds the database callbacks, an Android context and a database name, all private.
 */
package unnamed

import android.content.Context

class DatabaseProvider(
    private val callbacks: DatabaseCallbacks,
    private val context: Context,
    private val name: String
)
