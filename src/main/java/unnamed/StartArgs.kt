package unnamed

import android.os.Bundle

/** The arguments of the article host's start destination. */
interface StartArgs {
    fun toBundle(): Bundle
}
