package unnamed

/** What the app keeps of its user: the signed-in id, the news they saved and the rights their account gives. */
class UserStore(
    val userId: () -> String?,
    val savedNews: SavedNewsQuery,
    val entitlements: suspend () -> List<Entitlement>,
)
