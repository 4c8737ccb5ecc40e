package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment

/**
 * A connect screen listing one button per connector of the activity's orchestrator: the sign-in
 * buttons when the "signIn" argument is true, else the sign-up buttons. A connector without a
 * button is left out.
 */
open class ConnectorListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val signIn = arguments?.getBoolean("signIn") == true
        val column = LinearLayoutCompat(inflater.context).apply { orientation = LinearLayoutCompat.VERTICAL }
        val orchestrator = (requireActivity() as OneTapView).getUiOrchestrator() as SignupOrchestrator
        for (connector in orchestrator.adapter) {
            val button = if (signIn) connector.createDetachedView(inflater, column) else connector.createView(inflater, column)
            button?.let(column::addView)
        }
        return column
    }
}
