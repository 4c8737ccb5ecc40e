package unnamed

import android.content.Context
import android.os.Bundle

/** A screen view's parameters (screen_type, content_type) and the context it was shown in. */
class IntentFactory(val context: Context, val bundle: Bundle)
