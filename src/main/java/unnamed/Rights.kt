package unnamed

/** The user's rights as the account API names them ("no-ads", "paid-web-content", "paid-web-magazine"). */
data class Rights(val entitlements: List<String> = emptyList())
