package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Binding of the account's device list: its title says how many devices there are. */
class DeviceListBinding(private val rootView: View, val titleView: TextView) : ViewBinding {
    override fun getRoot(): View = rootView
}
