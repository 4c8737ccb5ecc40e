/*
 * Profile-screen click handler whose action depends on participant. Value 0 opens the connect
 * screen, 1 logs out, and any other value navigates to settings.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.telsanex.avengers.ui.account.AccountViewModel
import com.telsanex.avengers.ui.account.ProfileFragment
import com.telsanex.caminteresse.R
import kotlinx.coroutines.launch

class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val participant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (participant) {
            0 -> {
                val context = v.context
                // Both casts require userHelper to be a ConnectUserHelper whose pmc is a
                // TorviToManager; otherwise they throw ClassCastException.
                val connectManager = (fragment.userHelper as ConnectUserHelper).pmc as TorviToManager
                // Passing false and null means no automatic sign-up and no signup-service extra.
                context.startActivity(connectManager.createConnectIntent(context, false, null))
            }
            1 -> {
                val viewModel: AccountViewModel = fragment.viewModel
                // Logout runs in the view model's scope, so it is tied to the view model's
                // lifetime rather than the view's.
                viewModel.viewModelScope.launch { viewModel.logout() }
            }
            else -> fragment.findNavController().navigate(R.id.action_navigation_profile_to_navigation_settings, null, null)
        }
    }
}
