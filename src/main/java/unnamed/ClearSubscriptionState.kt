package unnamed

import android.content.Context

/** Forgets the signed-out user's rights. */
class ClearSubscriptionState(private val context: Context) {
    suspend fun clear() {
        context.rightsDataStore.updateData { Rights() }
    }
}
