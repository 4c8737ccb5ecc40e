package unnamed

import android.content.Context

/** A client made from its settings; [enabled] says whether it starts on. */
class ClientImpl(val context: Context, val config: ClientConfig, val enabled: Boolean)
