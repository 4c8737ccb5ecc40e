package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Waits, while [owner] is active, for the first value that passes [predicate], hands it to [action] once, then stops observing. */
fun <T> LiveData<T>.observeWhen(owner: LifecycleOwner, predicate: (T) -> Boolean, action: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            if (predicate(value)) {
                removeObserver(this)
                action(value)
            }
        }
    })
}
