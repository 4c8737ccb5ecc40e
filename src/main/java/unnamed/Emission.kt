package unnamed

/** One emission of [ConditionalDelayEmitter]: the delay it was given, as its payload. */
data class Emission(val delayMillis: Long)
