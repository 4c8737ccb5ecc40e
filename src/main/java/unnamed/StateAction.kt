package unnamed

sealed class StateAction {
    /** The screen was shown; [intentFactory] carries its screen-view parameters. */
    class NavigationAction(val intentFactory: IntentFactory?) : StateAction()
}
