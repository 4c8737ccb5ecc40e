package unnamed

/** The host of an article page that offers the subscription, and sign-in through its re-login screen. */
interface SubscriptionListener : ActivityLauncherOwner
