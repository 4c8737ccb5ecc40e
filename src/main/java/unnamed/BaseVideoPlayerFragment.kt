package unnamed

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerOptions

/**
 * A player fragment for one provider. The video and options come from the arguments
 * "extra_video" and "extra_options" until [playVideo] sets others. The host follows
 * [playbackState], [adState] and [uiEvents].
 */
abstract class BaseVideoPlayerFragment : Fragment(), VideoPlayer {

    abstract val provider: VideoProvider

    var rootView: android.view.View? = null
    var progressBar: ContentLoadingProgressBar? = null

    var currentVideo: VideoData? = null
    var currentOptions: VideoPlayerOptions? = null

    @Suppress("DEPRECATION")
    val video: VideoData
        get() = currentVideo ?: requireArguments().getParcelable<VideoData>("extra_video")!!
            .also { currentVideo = it }

    /** Without options in the arguments, the defaults apply. */
    @Suppress("DEPRECATION")
    val options: VideoPlayerOptions
        get() = currentOptions ?: (arguments?.getParcelable("extra_options") ?: VideoPlayerOptions())
            .also { currentOptions = it }

    val isMuted: Boolean
        get() = options.soundSetting == PlaybackSetting.DISABLE_BY_DEFAULT

    var isFullScreen = false
        private set
    var fullScreenRequested = false

    /** A play that came while the fragment was not resumed; it starts on the next resume. */
    var pendingPlay = false

    val playbackState = MutableLiveData<PlaybackEvent>()
    val adState = MutableLiveData<PlaybackEvent>()
    val uiEvents = MutableLiveData<PlayerUiEvent>()

    abstract fun playContent()

    abstract fun playVideo(video: VideoData, options: VideoPlayerOptions)

    fun updatePlaybackState(state: PlaybackEvent) {
        playbackState.value = state
    }

    fun updateAdState(state: PlaybackEvent) {
        adState.value = state
    }

    fun sendUiEvent(event: PlayerUiEvent) {
        uiEvents.value = event
    }

    /** Hides the system bars in fullscreen and shows them again after. */
    open fun updateUISystemFullscreen(requestUIFullscreen: Boolean) {
        isFullScreen = requestUIFullscreen
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (requestUIFullscreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingPlay) {
            pendingPlay = false
            playContent()
        }
    }

    /** Moves the player's view into [container], as a player reused on another page is. */
    fun setParentContainer(container: android.widget.FrameLayout) {
        DispatchingCallback(container, 14).invoke(rootView ?: return)
    }
}
