package unnamed

import android.view.View
import androidx.navigation.findNavController
import com.telsanex.caminteresse.R

/** A click on the home's kiosk block: tracked, then the kiosk tab opens. */
class KioskItemListener(private val source: BlissDataSource) : View.OnClickListener {
    override fun onClick(view: View) {
        source.trackingHelper?.track("Home", "click", "kiosk", null)
        view.findNavController().navigate(R.id.navigation_kiosk)
    }
}
