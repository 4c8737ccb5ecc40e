/*
 * Builds a ComponentViewModel from a repository, a cache and a service taken from the singleton
 * component's providers, together with the stored componentIndex.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    val componentIndex: Int,
    val factoryComponent: ViewModelComponentImpl
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val retainedComponent = factoryComponent.activityRetainedComponent
        val singletonComponent = retainedComponent.singletonComponent
        // The modelClass argument is not consulted, and the result is cast to T without a check.
        return ComponentViewModel(
            retainedComponent.singletonComponent.componentRepositoryProvider.get() as ComponentRepository,
            singletonComponent.componentCacheProvider.get() as ComponentCache,
            singletonComponent.componentServiceProvider.get() as ComponentService,
            componentIndex
        ) as T
    }
}
