package unnamed

import androidx.lifecycle.ViewModel

/** A view model that the graph makes by [index], over the graph's repository, cache and service. */
class ComponentViewModel(
    val repository: ComponentRepository,
    val cache: ComponentCache,
    val service: ComponentService,
    val index: Int
) : ViewModel()
