package unnamed

interface AnalyticsTracker
