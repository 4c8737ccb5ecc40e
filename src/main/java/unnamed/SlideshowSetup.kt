/*
 * Builds a SlideshowViewModel from the creation extras' saved state and the shared repository.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class SlideshowSetup(private val repository: NewsRemoteRepositoryImpl) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: whatever modelClass asks for, a SlideshowViewModel comes back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        SlideshowViewModel(extras.createSavedStateHandle(), repository) as T
}
