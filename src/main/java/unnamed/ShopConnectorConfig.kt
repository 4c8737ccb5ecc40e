package unnamed

import androidx.fragment.app.Fragment

/** The shop account's sign-in screen, opened on the connect screens as a custom screen. */
class ShopConnectorConfig : Fragment()
