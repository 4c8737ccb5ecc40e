package unnamed

import android.content.Context

/** Settings of a client, gathered before it is made; the client needs a [context]. */
class ClientBuilder(val context: Context?)
