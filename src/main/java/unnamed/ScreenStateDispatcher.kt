package unnamed

/** Hands a screen's state actions to the analytics tracker that [tracker] gives. */
class ScreenStateDispatcher(private val tracker: () -> AnalyticsTracker) {
    fun dispatch(action: StateAction) {
        when (action) {
            is StateAction.NavigationAction -> action.intentFactory?.let {
                tracker().trackScreenView(PageContainer(objectHolder = ScreenEvent(it.bundle, it.context)))
            }
        }
    }
}
