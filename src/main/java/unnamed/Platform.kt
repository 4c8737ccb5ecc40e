package unnamed

/** The platform messages are asked for. */
enum class Platform { ANDROID }
