package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

object FlowStates {
    /** The flow's values as LiveData, for a screen to observe. */
    fun <T> toState(flow: Flow<T>): LiveData<T> = flow.asLiveData()
}
