package unnamed

import com.telsanex.avengers.kiosk.ui.MagFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the issue screen subscribed to its issue's state while the screen is resumed. */
class ResumeBlock(private val fragment: MagFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.subscribe()
}
