package unnamed

import com.telsanex.youpub.player.VideoPlayerOptions

object VideoOptionsUtils {
    fun isAutoPlay(options: VideoPlayerOptions): Boolean =
        options.autoPlaySetting != PlaybackSetting.DISABLE_BY_DEFAULT

    /** A player that starts by itself counts as a video watched as soon as it is set going. */
    fun shouldTrackPlayback(options: VideoPlayerOptions): Boolean = isAutoPlay(options)
}
