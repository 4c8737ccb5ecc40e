package unnamed

import android.content.Context
import android.content.res.Configuration
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CommonExtensions {

    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** The UI mode type: 1 normal, 2 desk, 3 car, 4 television, 5 appliance, 6 watch, 7 VR headset. */
    @JvmStatic
    fun deviceKind(context: Context): Int =
        context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK

    /** Starts [block] in [scope]; a null context or start takes the default. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (CoroutineScope) -> Unit,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) { block(this) }

    /** Paging's debug logger; the first list adapter sets it. */
    @JvmStatic
    var logger: DebugLogger? = null
}
