/*
 * Exposes AndroidX scope and intent helpers as plain calls on one object.
 */
package unnamed

import android.content.Intent
import androidx.core.content.IntentCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

object AndroidUtils {
    fun viewModelScope(viewModel: ViewModel) = viewModel.viewModelScope

    /**
     * Goes through IntentCompat, so the typed lookup also works on platform versions that lack the
     * typed Intent method.
     */
    fun <T> getParcelableExtra(intent: Intent, name: String, type: Class<T>): T? = IntentCompat.getParcelableExtra(intent, name, type)

    fun lifecycleScope(owner: LifecycleOwner) = owner.lifecycleScope
}
