package unnamed

/** This string cut to at most [max] characters. */
fun String.limit(max: Int): String = if (length > max) substring(0, max) else this
