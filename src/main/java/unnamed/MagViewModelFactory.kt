package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.DEFAULT_ARGS_KEY

/** Makes the issue screen's view model for the issue that the screen's arguments name. */
class MagViewModelFactory(private val store: IssueStore, private val billing: BillingRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val args = MagFragmentArgs.fromBundle(extras[DEFAULT_ARGS_KEY]!!)
        return modelClass.cast(MagViewModel(args.magazine, store, billing))!!
    }
}
