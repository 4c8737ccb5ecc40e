package unnamed

/** A state reached by a player's video or ad. */
enum class PlaybackEvent {
    STARTED,
    PAUSED,
    COMPLETED,
    REWIND,
}
