package unnamed

import android.content.Context
import okhttp3.OkHttpClient

/** Fetches over [okHttpClient]. */
class HttpFetcher(val context: Context, val okHttpClient: OkHttpClient)
