package unnamed

/**
 * All three fields are nullable, and equality compares all three.
 */
data class Qualifier(
    val id: String?,
    val slug: String?,
    val title: String?
)
