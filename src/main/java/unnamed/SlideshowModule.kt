package unnamed

/** The home's slideshow block: its tracker and the news store its slideshows are read from. */
class SlideshowModule(val trackingHelper: AnalyticsTracker, val slideViewModelFactory: NewsStore)
