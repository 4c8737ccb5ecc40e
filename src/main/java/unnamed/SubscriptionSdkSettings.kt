package unnamed

/** The connect SDK's optional settings; the app sets none. */
class SubscriptionSdkSettings
