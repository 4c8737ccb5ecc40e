package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

object StateConverters {
    /** Observers get the current value, then every change, while they are active. */
    @JvmStatic
    fun <T> asObservable(state: ObservableState<T>): LiveData<T> = state.asFlow().asLiveData()
}
