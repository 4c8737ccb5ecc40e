/*
 * The known video providers; Dailymotion is the only constant.
 */
package unnamed

enum class VideoProvider {
    Dailymotion
}
