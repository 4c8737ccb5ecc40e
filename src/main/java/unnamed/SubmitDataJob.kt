package unnamed

import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands [pagingData] to [helper]'s differ while [generation] is still the latest submission. */
class SubmitDataJob(
    private val helper: PagingHelper,
    private val generation: Int,
    private val pagingData: PagingData<ItemBase>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (helper.generation.get() == generation) {
            helper.differ.submitData(pagingData)
        }
    }
}
