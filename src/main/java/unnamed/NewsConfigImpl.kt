package unnamed

import com.telsanex.youpub.player.VideoPlayerIds
import kotlinx.coroutines.flow.StateFlow

/** The article page's settings: whether a playing video sticks on scroll, and the players to use. */
class NewsConfigImpl(val stickyEnabled: Boolean, val playerIds: StateFlow<VideoPlayerIds?>) : NewsConfig
