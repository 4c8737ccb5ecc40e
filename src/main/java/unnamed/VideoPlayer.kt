package unnamed

/** A player fragment whose playing content can be paused from outside. */
interface VideoPlayer {
    fun pauseContent()
}
