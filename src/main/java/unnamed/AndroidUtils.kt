package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

object AndroidUtils {
    fun viewModelScope(viewModel: ViewModel) = viewModel.viewModelScope
}
