/*
 * Static entry points, callable from Java, that forward to Kotlin extension functions of
 * coroutines, lifecycle, paging, navigation and core KTX. Each call returns exactly what the
 * library returns, so the scopes handed out here are the library's own and follow its cancellation
 * rules.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.paging.cachedIn
import androidx.navigation.fragment.findNavController

object CoroutineScopes {

    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * scopeOf and lifecycleScope give the same scope, since both read the owner's lifecycleScope,
     * which is cancelled when that lifecycle is destroyed.
     */
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun cacheIn(flow: Flow<PagingData>, scope: CoroutineScope): Flow<PagingData> = flow.cachedIn(scope)

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = fragment.findNavController()

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
