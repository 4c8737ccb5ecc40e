package unnamed

/** Keeps the last [Emission] that [ConditionalDelayEmitter] handed on. */
class Holder {
    var latest: Emission? = null
}
