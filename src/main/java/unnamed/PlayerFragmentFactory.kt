package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerOptions

/** Creates a player fragment by its class name, so that only the players the app ships are used. */
object PlayerFragmentFactory {
    /** The player for [video] with [options] in its arguments, or null when [className] is not in the app. */
    fun create(className: String, video: VideoData, options: VideoPlayerOptions): Fragment? {
        val type = try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return null
        }
        val fragment = type.getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = bundleOf("extra_video" to video, "extra_options" to options)
        return fragment
    }
}
