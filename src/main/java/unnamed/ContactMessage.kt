package unnamed

/** A message to the editors, as the contact API takes it. */
data class ContactMessage(
    val appId: String?,
    val subject: String,
    val email: String,
    val message: String,
    val fields: Map<String, String>,
)
