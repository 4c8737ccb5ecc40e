package unnamed

/** The connect SDK's account side as the subscription code holds it. */
interface SubscriptionProvider
