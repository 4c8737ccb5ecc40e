package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** The shrunk lifecycle facade: hands on to androidx.lifecycle. */
object mt1 {
    fun D(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun M(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun D(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Logs a warning. */
    fun w(message: String) = Timber.w(message)
}
