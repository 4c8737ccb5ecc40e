package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A value that can be read, set from any thread and watched as a flow. */
class ObservableState<T>(initial: T) {
    private val flow = MutableStateFlow(initial)

    val value: T get() = flow.value

    fun setState(newValue: T) {
        flow.value = newValue
    }

    fun asFlow(): StateFlow<T> = flow
}
