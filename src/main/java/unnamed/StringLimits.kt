package unnamed

/** This string cut to at most [max] characters. */
fun String.limit(max: Int): String = take(max)
