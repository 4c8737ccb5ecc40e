// Stands in for the Smart SDK's VPAID player view state (not served).
package unnamed

class VpaidPlayerView {
    var playing = false
        private set

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }
}
