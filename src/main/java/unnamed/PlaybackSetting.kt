/*
 * Whether playback starts disabled or enabled by default.
 */
package unnamed

enum class PlaybackSetting {
    DISABLE_BY_DEFAULT,
    ENABLE_BY_DEFAULT
}
