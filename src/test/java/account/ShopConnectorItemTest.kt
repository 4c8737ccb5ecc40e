/*
 * Checks what a click on a ShopConnectorItem button does. It records a paywall view through the
 * given Analytics, with isDetail false for the normal view and true for the detached one. It then
 * asks the hosting activity, when it implements Session, to open the shop connector screen with
 * the item's UserInfoController. In a host that isn't a Session the click records no paywall view.
 */
package account

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.telsanex.caminteresse.R
import com.torvito.android.v4.model.SignupService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Analytics
import unnamed.Session
import unnamed.ShopConnectorItem
import unnamed.UserInfoController

@RunWith(RobolectricTestRunner::class)
class ShopConnectorItemTest {

    /**
     * Host that implements Session and keeps each UserInfoController it is asked to open the shop
     * screen with, so both the call and its count can be checked.
     */
    class ConnectActivity : FragmentActivity(), Session {
        val opened = mutableListOf<UserInfoController>()
        override fun showPrismaShopConnectorScreen(userInfoController: UserInfoController) {
            opened += userInfoController
        }
    }

    class OtherActivity : FragmentActivity()

    /**
     * Keeps only paywall views, as "paywall:<isDetail>" strings; the sign-in, sign-up and login
     * method hooks record nothing.
     */
    private class Tracker(val events: MutableList<String>) : Analytics {
        override fun trackSignIn(context: Context, method: String) {}
        override fun trackSignUp(context: Context, method: String) {}
        override fun trackLoginMethod(context: Context, method: String) {}
        override fun trackPaywallView(isDetail: Boolean) { events += "paywall:$isDetail" }
    }

    private val router = object : UserInfoController {}

    /**
     * The Tracker writes into the caller's list, so every click on buttons from one item lands in
     * that list in click order.
     */
    private fun item(activity: FragmentActivity, events: MutableList<String>) =
        ShopConnectorItem("prismashop", activity, SignupService("s", "1"), router, Tracker(events))

    /**
     * Inflates one button into a throwaway parent built on the item's fragment; detached chooses
     * createDetachedView over createView.
     */
    private fun button(item: ShopConnectorItem, detached: Boolean): View {
        val inflater = item.fragment.layoutInflater
        val parent = LinearLayoutCompat(item.fragment)
        return if (detached) item.createDetachedView(inflater, parent) else item.createView(inflater, parent)
    }

    @Test
    fun clickTracksThePaywallViewOfItsButtonThenOpensTheShopScreen() {
        val activity = Robolectric.buildActivity(ConnectActivity::class.java).setup().get()
        // The theme is set before any button is inflated, so the layout's theme attributes
        // resolve.
        activity.setTheme(R.style.AppTheme)
        val events = mutableListOf<String>()
        val item = item(activity, events)

        button(item, detached = false).performClick()
        button(item, detached = true).performClick()

        // The normal view's click reports false and the detached view's click reports true, in the
        // order clicked.
        assertEquals(listOf("paywall:false", "paywall:true"), events)
        // Both clicks pass the same router object to the host.
        assertEquals(listOf(router, router), activity.opened)
    }

    @Test
    fun clickOutsideAConnectScreenDoesNothing() {
        val activity = Robolectric.buildActivity(OtherActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val events = mutableListOf<String>()

        button(item(activity, events), detached = false).performClick()

        assertEquals(emptyList<String>(), events)
    }
}
