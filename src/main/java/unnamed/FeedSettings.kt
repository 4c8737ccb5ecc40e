/*
 * Keeps a context, dispatchers, feed defaults and a session flag, all private.
 */
package unnamed

import android.content.Context

class FeedSettings(
    private val context: Context,
    private val dispatchers: DispatcherSet,
    private val defaults: FeedDefaults,
    private val sessionFlag: SessionFlag
)
