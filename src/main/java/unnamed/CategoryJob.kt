package unnamed

import com.apollographql.apollo3.exception.ApolloException
import com.telsanex.avengers.category.CategoryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The category view model's start: refreshes the stored categories from the API when online.
 * Offline, or when the request fails, the state is ERROR and the stored categories stay.
 */
class CategoryJob(private val viewModel: CategoryViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.currentState
        state.value = CategoryState.LOADING
        if (!viewModel.networkInfo.isOnline()) {
            state.value = CategoryState.ERROR
            return
        }
        state.value = try {
            (viewModel.datasource as SqlDataSource).refreshCategories()
            CategoryState.SUCCESS
        } catch (e: ApolloException) {
            CategoryState.ERROR
        }
    }
}
