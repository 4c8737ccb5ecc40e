package unnamed

/** The tracker's own settings; WitnessTracker takes one but reads nothing from it. */
class TrackerConfig
