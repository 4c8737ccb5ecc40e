/*
 * Adapts NewsDetailController to an Android ViewModel: the controller is built from providers of
 * the retained singleton component and runs in viewModelScope, its detail, related and loading
 * flows are exposed as states, and load starts once on construction and is cancelled with the
 * scope when the ViewModel is cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NewsDetailViewModel2(
    nid: String?,
    id: String?,
    obtainNewsDetailFactory: ObtainNewsDetailFactory
) : ViewModel() {
    private val scope = viewModelScope

    private val component = obtainNewsDetailFactory.retainedComponent.singletonComponent

    private val vm = NewsDetailController(
        nid,
        id,
        scope,
        component.newsUseCaseProvider.get(),
        component.activityLoggerProvider.get(),
        component.eventLoggerProvider.get(),
        component.distantActivityLoggerProvider.get(),
        component.userStoreProvider.get(),
        UserIdSource(component.storageProvider.get(), 1),
        SingletonComponent.provideFiles(component),
        LocalFilesSource(component.storageProvider.get(), 1)
    )

    val detailState = FlowStates.toState(vm.detailFlow)
    val relatedState = FlowStates.toState(vm.relatedFlow)
    val loadingState = FlowStates.toState(vm.loadingFlow)

    /**
     * Placed after the property initializers so vm exists before load runs.
     */
    init {
        scope.launch {
            vm.load()
        }
    }
}
