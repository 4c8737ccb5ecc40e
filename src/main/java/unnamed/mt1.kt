package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The shrunk lifecycle facade: hands on to androidx.lifecycle. */
object mt1 {
    fun D(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
