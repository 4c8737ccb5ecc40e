package unnamed

import com.telsanex.youpub.player.VideoPlayerOptions

object VideoOptionsUtils {
    fun isAutoPlay(options: VideoPlayerOptions): Boolean =
        options.autoPlaySetting != PlaybackSetting.DISABLE_BY_DEFAULT
}
