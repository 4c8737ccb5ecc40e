package unnamed

/** What the article view model is obtained from: the retained component of its screen. */
class ObtainNewsDetailFactory(val retainedComponent: RetainedComponent)
