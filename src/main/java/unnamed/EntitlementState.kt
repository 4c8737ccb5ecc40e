package unnamed

/** What the signed-in user may use; [DefaultEntitlementState] until the account answers. */
sealed interface EntitlementState
