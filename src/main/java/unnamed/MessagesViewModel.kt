package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The messages of one origin, as loadMessages puts them. */
class MessagesViewModel(private val origin: String?) : ViewModel() {
    val loader = MessageLoader()
    val messages = MutableLiveData<List<String>>(emptyList())

    fun currentOrigin(): String? = origin
}
