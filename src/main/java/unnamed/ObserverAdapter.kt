package unnamed

import androidx.lifecycle.Observer

/**
 * An observer that hands each value to [callback]. Every kind in use (16: the article's font
 * size, 26: the splash routing) forwards the value as it comes.
 */
class ObserverAdapter(kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
