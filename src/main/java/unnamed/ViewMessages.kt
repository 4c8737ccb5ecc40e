package unnamed

import android.view.View
import com.apollographql.apollo3.api.ApolloResponse
import com.google.android.material.snackbar.Snackbar
import java.io.IOException

/** Shows a screen's messages. */
object ViewMessages {
    /** Shows [message] in a bar over [root]; [owner] is the screen that asks. */
    @JvmStatic
    fun showMessage(owner: Any?, root: View, message: CharSequence) {
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
    }

    /** A response's data, or its first GraphQL error as an [IOException]. */
    @JvmStatic
    fun toResult(response: ApolloResponse<*>): Result<Any?> =
        response.errors?.firstOrNull()?.let { Result.failure(IOException(it.message)) } ?: Result.success(response.data)

    /** Shows the string [message] in a bar over [root]; [owner] is the screen that asks. */
    @JvmStatic
    fun showMessageRes(owner: Any?, root: View, message: Int) {
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
    }
}
