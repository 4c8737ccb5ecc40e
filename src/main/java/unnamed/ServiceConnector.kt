/*
 * Keeps a context, an OkHttp client and a service key privately; nothing else is declared.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class ServiceConnector(
    private val context: Context,
    private val client: OkHttpClient,
    private val serviceKey: String
)
