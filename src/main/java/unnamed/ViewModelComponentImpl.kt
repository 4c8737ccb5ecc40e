package unnamed

/** The graph of one view model, under the retained graph it was made from. */
class ViewModelComponentImpl(@JvmField val activityRetainedComponent: ActivityRetainedComponent)
