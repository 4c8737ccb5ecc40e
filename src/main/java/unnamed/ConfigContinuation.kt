package unnamed

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

/** Once the defaults are in, fetches the remote values and activates them. */
class ConfigContinuation<T>(
    private val profile: RemoteConfigProfile,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Continuation<T, Task<Boolean>> {

    override fun then(task: Task<T>): Task<Boolean> = profile.remoteConfig.fetchAndActivate()
}
