package unnamed

/** The extra fields sent with the next contact message. */
object ContactConfig {
    val extras = HashMap<String, String>()
}
