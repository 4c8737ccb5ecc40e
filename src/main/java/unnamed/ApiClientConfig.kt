/*
 * Carries a context and an optional OkHttp client for building the API client.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class ApiClientConfig(val context: Context, val okHttpClient: OkHttpClient?)
