package unnamed

import android.content.Context
import okhttp3.OkHttpClient

/** What the HTTP fetcher is made from. */
class HttpModule(val context: Context, val okHttpClient: OkHttpClient)
