package unnamed

/** The user's account as the screens see it. */
interface AccountHelper {
    /** Where the user came from when opening the subscription offers. */
    var subscriptionOrigin: DefaultSettings2?
}
