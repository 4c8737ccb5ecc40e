/*
 * Holds the context, API and brand settings, tracking helper, OkHttp client and API settings it is
 * built with, as private fields.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class NetworkClient(
    private val context: Context,
    private val apiConfig: ApiConfig,
    private val brandConfig: BrandConfig,
    private val trackingHelper: TrackingHelper,
    private val client: OkHttpClient,
    private val apiSettings: ApiSettings
)
