package unnamed

object Durations {
    /** Time since [startMillis], e.g. "250ms". */
    fun elapsedText(startMillis: Long): String = "${System.currentTimeMillis() - startMillis}ms"
}
