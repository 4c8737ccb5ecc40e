package unnamed

enum class PlaybackSetting {
    DISABLE_BY_DEFAULT
}
