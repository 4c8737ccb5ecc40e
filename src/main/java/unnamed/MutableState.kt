/*
 * A MutableLiveData that holds, from the start, the value it is built with.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class MutableState<T>(value: T) : MutableLiveData<T>(value)
