package unnamed

/**
 * The state of one ad load, stamped with the time it began.
 */
class AdState {
    val timestamp: Long = System.currentTimeMillis()
}
