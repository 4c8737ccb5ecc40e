package unnamed

/** Log levels from the most to the least verbose. */
enum class LogLevel {
    FULL,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE,
}
