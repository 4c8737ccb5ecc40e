package unnamed

import androidx.fragment.app.Fragment
import javax.inject.Provider

/** The shop's screen: it holds the shop's connector, under its name. */
class ShopFragment : Fragment() {
    fun component(): Provider<ConnectorComponent> = Provider { ConnectorComponent(mapOf("prismashop" to ConnectorEntry(this))) }
}
