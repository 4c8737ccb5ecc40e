/*
 * Shows one shop connector button. When it is tapped inside an activity that is a Session, it
 * records a paywall view and opens the connector screen with the item's router. createView,
 * createDetachedView and the lazy rootView all build through inflateButton, so each yields a
 * separate button with its own click listener, differing only in isDetail. The item keeps no
 * state: handleAction returns false for every token, and saveState, restoreState and show do
 * nothing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.torvito.android.v4.model.ActionToken
import com.torvito.android.v4.model.SignupService
import com.telsanex.caminteresse.R

class ShopConnectorItem(
  val itemId: String,
  val fragment: FragmentActivity,
  val signupService: SignupService?,
  val router: UserInfoController,
  val tracker: Analytics
) : ConnectorScreen {
  override val connectionState = ConnectionStateFlow()

  /**
   * Inflated on first access with no parent and isDetail false, then reused. It is never the
   * button that createView returns.
   */
  val rootView by lazy {
    inflateButton(fragment.layoutInflater, null, false)
  }

  override val id get() = itemId

  override fun createView(
    layoutInflater: LayoutInflater,
    parentView: LinearLayoutCompat
  ): View = inflateButton(layoutInflater, parentView, false)

  /**
   * Same layout as createView. Only the isDetail flag handed to the click listener differs.
   */
  override fun createDetachedView(
    layoutInflater: LayoutInflater,
    parentView: LinearLayoutCompat
  ): View = inflateButton(layoutInflater, parentView, true)

  override fun handleAction(actionToken: ActionToken): Boolean {
    return false
  }

  override fun saveState(bundle: Bundle) {}
  override fun restoreState(bundle: Bundle) {}

  fun inflateButton(
    layoutInflater: LayoutInflater,
    parentView: LinearLayoutCompat?,
    isDetail: Boolean
  ): MaterialButton {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller must add
    // the returned view itself.
    val view = layoutInflater.inflate(R.layout.pmc_view_prisma_shop_connector, parentView, false)
      ?: throw NullPointerException("rootView")
    // The layout's root must be a MaterialButton, or this cast throws ClassCastException.
    val button = view as MaterialButton
    button.setOnClickListener(LoginButtonClickListener(this, isDetail))
    return button
  }

  override fun show() {}

  /**
   * Keeps the isDetail flag fixed at inflation, so the paywall tracking call can tell detached
   * buttons from those built by createView.
   */
  class LoginButtonClickListener(
    private val item: ShopConnectorItem,
    private val isDetail: Boolean
  ) : View.OnClickListener {
    /**
     * Does nothing, tracking included, when the activity is not a Session.
     * The paywall view is tracked before the screen is shown.
     */
    override fun onClick(v: View?) {
      (item.fragment as? Session)
        ?.let { session ->
        item.tracker.trackPaywallView(isDetail)
        session.showPrismaShopConnectorScreen(item.router)
      }
    }
  }
}
