package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** One source of a [MergedLiveValue]: passes each value of [live] to [observer] while plugged. */
class LiveValueSource<V>(val live: LiveData<V>, val observer: SourceObserver<V>) : Observer<V> {

    override fun onChanged(value: V) = observer.onChanged(value)

    fun plug() = live.observeForever(this)

    fun unplug() = live.removeObserver(this)
}
