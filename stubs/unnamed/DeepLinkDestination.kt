package unnamed

import android.os.Bundle

/** Stands in for Navigation's private deep-link destination (an id and its arguments). */
class DeepLinkDestination(val destinationId: Int, val arguments: Bundle?)
