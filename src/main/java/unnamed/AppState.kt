/*
 * Exposes the process-wide lifecycle as a LifecycleOwner, so observers added here follow the whole
 * app rather than one screen.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** The whole app's lifecycle: started while any of its activities is. */
class AppState : LifecycleOwner {

    /**
     * Read anew on each access, but ProcessLifecycleOwner.get() always returns the one
     * process-wide owner.
     */
    override val lifecycle: Lifecycle
        get() = ProcessLifecycleOwner.get().lifecycle

    fun addListener(listener: DefaultLifecycleObserver) = lifecycle.addObserver(listener)

    /**
     * Same as addListener.
     */
    fun register(listener: DefaultLifecycleObserver) = addListener(listener)

    fun removeListener(listener: DefaultLifecycleObserver) = lifecycle.removeObserver(listener)
}
