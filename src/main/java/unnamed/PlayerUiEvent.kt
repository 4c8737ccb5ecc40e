package unnamed

/** What a player fragment tells its host: fullscreen changes and errors. */
interface PlayerUiEvent
