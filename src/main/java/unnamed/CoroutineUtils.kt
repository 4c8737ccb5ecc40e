package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.debounce

object CoroutineUtils {

    @JvmStatic
    fun create(): Job = Job()

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /**
     * launch with defaults: bit 1 of [defaults] drops [context], bit 2 drops [start], as
     * Kotlin's generated default-argument bridge does.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(
        if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )

    @OptIn(FlowPreview::class)
    @JvmStatic
    fun <T> debounce(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)

    /** Compose's spring() with its default damping ratio. */
    fun spring(stiffness: Float, visibilityThreshold: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): SpringSpec<Float> =
        androidx.compose.animation.core.spring(stiffness = stiffness, visibilityThreshold = visibilityThreshold)

    suspend fun animateTo(animatable: Animatable<Float, AnimationVector1D>, target: Float, spec: AnimationSpec<Float>) {
        animatable.animateTo(target, spec)
    }

    /** Called by the API clients as they are built; they need nothing set up before their first call. */
    @JvmStatic
    fun ensureInitialized() {
    }

    /** A state flow starting at [initial] (the shrunk facade's MutableStateFlow, under this name). */
    @JvmStatic
    fun runBlocking(initial: Boolean): MutableStateFlow<Boolean> = MutableStateFlow(initial)

    /** Collects [flow] into [collector] for a compiled suspend lambda: the suspended marker, or Unit once the flow ends. */
    @JvmStatic
    fun <T> collect(flow: Flow<T>, collector: FlowCollector<T>, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}
