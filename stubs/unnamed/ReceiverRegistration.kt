// Stands in for ExoPlayer's AudioBecomingNoisyManager receiver (private in exoplayer-core): tells
// the listener, on the given handler, when audio is about to become noisy while still registered.
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler

class ReceiverRegistration(
    private val owner: InstanceFactory,
    private val handler: Handler,
    private val listener: ReceiverListener
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
            handler.post {
                if (owner.flag) {
                    listener.onAudioBecomingNoisy()
                }
            }
        }
    }
}
