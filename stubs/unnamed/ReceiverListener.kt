// Stands in for ExoPlayer's AudioBecomingNoisyManager.EventListener (nested in a package-private
// class of exoplayer-core).
package unnamed

interface ReceiverListener {
    fun onAudioBecomingNoisy()
}
