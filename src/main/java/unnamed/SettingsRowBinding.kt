package unnamed

import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView

/** The settings screen's views (layout fragment_settings). */
class SettingsRowBinding(
    private val rootView: LinearLayoutCompat,
    val adInspector: MaterialTextView,
    val cguInfoTV: MaterialTextView,
    val cmpTV: MaterialTextView,
    val confidentialPolicyTV: MaterialTextView,
    val contactTV: MaterialTextView,
    val pushSettingsCB: MaterialSwitch,
    val pushSettingsProxy: FrameLayout,
) : ViewBinding {
    /** The push switch, as the switch's click handler names it. */
    val toggleSwitch: MaterialSwitch get() = pushSettingsCB

    override fun getRoot(): LinearLayoutCompat = rootView
}
