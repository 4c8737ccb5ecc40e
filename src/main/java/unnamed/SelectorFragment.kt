package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telsanex.caminteresse.R
import com.torvito.android.v4.model.ScreenState

/** The connect activity's home: the sign-up buttons of its connectors, then the way to sign in. */
class SelectorFragment : ConnectorListFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (super.onCreateView(inflater, container, savedInstanceState) as ViewGroup).apply {
            inflater.inflate(R.layout.pmc_view_signin_link, this, false).also(::addView).setOnClickListener {
                ((requireActivity() as OneTapView).getUiOrchestrator() as SignupOrchestrator).navigateTo(ScreenState.Signin)
            }
        }
}
