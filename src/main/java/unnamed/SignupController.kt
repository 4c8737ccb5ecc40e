package unnamed

/** The connect SDK's sign-up side, made at the SDK's start with its config, session storage and provider. */
class SignupController(val config: SdkConfig, val store: SessionStorage, val provider: SubscriptionProvider)
