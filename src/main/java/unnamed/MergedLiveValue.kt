package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A value fed by its [sources]: they are observed only while this value has active observers.
 * Callers add to [sources] themselves and plug a source added while active.
 */
class MergedLiveValue<T> : MutableLiveData<T>() {

    val sources = HashMap<LiveData<*>, LiveValueSource<*>>()

    /** More than 0 while this value has active observers. */
    val activeCount: Int
        get() = if (hasActiveObservers()) 1 else 0

    override fun onActive() {
        sources.values.forEach { it.plug() }
    }

    override fun onInactive() {
        sources.values.forEach { it.unplug() }
    }
}
