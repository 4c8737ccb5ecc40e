/*
 * Routes one view click to one of many unrelated actions, picked by the integer kind given at
 * construction, with target and payload cast to whatever types that kind expects. Actions include
 * navigating up, checking and submitting password and login forms, starting issue downloads,
 * logging subscription analytics, opening news links, flipping the push and tracking setting,
 * launching the contact form and passing clicks to subscription library adapters. Nothing is
 * stored between clicks, so each click depends only on the three constructor values and the
 * clicked view. A kind paired with the wrong target or payload types fails with a
 * ClassCastException at click time.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.telsanex.avengers.kiosk.ui.downloaded.DownloadedMagFragment
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagFragment
import com.telsanex.avengers.kiosk.ui.purchased.PurchasedMagViewModel
import com.telsanex.avengers.news.categories.list.CategoryListFragment
import com.telsanex.avengers.news.detail.item.NewsDetailFragment
import com.telsanex.avengers.ui.settings.SettingsFragment
import com.telsanex.caminteresse.R
import com.telsanex.contact.ui.ContactActivity
import com.telsanex.contact.ui.FormActivity
import com.telsanex.data.model.magazine.IssueDataObject
import com.telsanex.data.model.news.Tag
import com.sourcepoint.cmplibrary.core.layout.model.ActionButton
import com.sourcepoint.cmplibrary.core.layout.model.ActionButtonKt

import io.purchasely.models.PLYSubscriptionData
import io.purchasely.views.subscriptions.PLYSubscriptionsFragment
import io.purchasely.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment
import io.purchasely.views.subscriptions.tv.PLYSubscriptionDetailTvFragment
import io.purchasely.views.subscriptions.tv.PLYSubscriptionsTvFragment

/**
 * One instance is built per listener site. Kind picks the branch, and target and payload carry
 * that branch's host and its data.
 */
class ClickHandler(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) :
    View.OnClickListener {
    /**
     * Any kind not matched below, including negative values and values above 16, falls through to
     * the last branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val nav = target as NavController
                val obj = payload as AppsFlyerEventContainer
                // The top level destinations are visited before the controller tries to navigate
                // up. The fallback dismiss action runs only when navigateUp reports that nothing
                // was popped.
                NavigationUiHelper.visitDestinations(obj.topLevelDestinations)
                nav.currentDestination()
                if (!nav.navigateUp()) {
                    val onDismiss = obj.fallbackListener as OnDismissAction?
                    onDismiss?.action?.invoke()
                }
            }

            1 -> {
                val act = target as ActivityHost
                val listener = payload as View.OnClickListener
                listener.onClick(view)
                // The wrapped listener runs first, and the host is dismissed only after it
                // returns.
                act.dispatchDismiss(1)
            }

            2 -> {
                val holder = target as LayoutHolder
                val fragment = payload as ContactFormFragment
                // Both errors are cleared first so a message from an earlier click does not stay
                // visible after the user corrects the fields.
                with(holder.confirmPasswordLayout as TextInputLayout) {
                    error = null
                }
                with(holder.newPasswordLayout as TextInputLayout) {
                    error = null
                }
                val tcfEditText: AppCompatEditText = holder.newPasswordInput as TextInputEditText
                // TextUtils.equals compares the characters, not the Editable instances, so two
                // fields holding the same text count as equal.
                if (!TextUtils.equals(
                        tcfEditText.getText(),
                        (holder.confirmPasswordInput as TextInputEditText).getText()
                    )
                ) {
                    with(holder.confirmPasswordLayout as TextInputLayout) {
                        error = fragment.getString(R.string.pmc_error_not_the_same)
                    }
                } else {
                    var editable: Editable? = null
                    // The current password is optional: if the binding or its input is null,
                    // editable stays null.
                    val binding = fragment.currentPasswordBinding
                    if (binding != null) {
                        val input = binding.currentPasswordInput
                        if (input != null) {
                            editable = input.getText()
                        }
                    }
                    // A missing field is passed on as the text "null"
                    fragment.changePassword(editable.toString(), tcfEditText.getText().toString())
                }
            }

            3 -> {
                val fragment = target as ContactFormFragment
                val views = payload as ZLayoutEmailFormBinding
                val s = ServiceRegistry.get()
                val activity = fragment.requireActivity()
                s.sessionStore as AccountManager
                // The account creation event is logged whether or not a dispatcher is found below.
                AnalyticsManager.trackEvent(
                    "account",
                    "create-succeed",
                    "now",
                    "1"
                )

                val connectManager = fragment.accountDispatcher()
                if (connectManager != null) {
                    // Either field's text may be null and is passed to the submit block as it is.
                    val str = views.emailInput.getText()?.toString()
                    val p = views.passwordInput.getText()?.toString()
                    val viewModel = connectManager.accountViewModel()
                    // The submit block runs in the view model's scope, so it is cancelled with the
                    // view model and not with the fragment.
                    CoroutineUtils.launch(
                        CoroutineScopes.viewModelScope(viewModel),
                        null,
                        null,
                        CredentialsSubmitBlock(viewModel, str, p, null),
                        3
                    )
                }
            }

            4 -> {
                val screenDispatcher = target as EmailLoginFragment
                val views = payload as EmailLoginViews
                val text = views.emailInput.getText()
                // Nothing is submitted when the email field has no text or the dispatcher delegate
                // holds null.
                if (text != null) {
                    val email = text.toString()
                    val dispatcher = screenDispatcher.dispatcherDelegate.value as MainDispatcher?
                    if (dispatcher != null) {
                        val viewModel = dispatcher.accountViewModel()
                        CoroutineUtils.launch(
                            CoroutineScopes.viewModelScope(viewModel),
                            null,
                            null,
                            EmailSubmitBlock(viewModel, email, null),
                            3
                        )
                    }
                }
            }

            5 -> {
                val nimbusAd = target as IssueListPresenter
                val action = payload as IssueAction?
                val issue = nimbusAd.item as IssueDataObject?
                if (issue != null && action != null) {
                    val dispatcher = action as IssueActionDispatcher
                    val host = dispatcher.host
                    // The inner kind picks the hosting screen. 0 is the downloaded list, 1 is a
                    // lifecycle bound downloader, and any other value is the purchased list.
                    when (dispatcher.kind) {
                        0 -> {
                            val downloaded = host as DownloadedMagFragment
                            val task = DownloadTask(
                                downloaded.requireContext(),
                                issue,
                                DownloadListener(downloaded)
                            )
                            // The task is started and then stored on the fragment, which replaces
                            // any task reference it held before.
                            task.start()
                            downloaded.downloadTask = task
                        }

                        1 -> {
                            val gateway = host as IssueDownloader
                            // The download coroutine is tied to the host's lifecycle scope and is
                            // cancelled when that lifecycle ends.
                            CoroutineUtils.launch(
                                CoroutineScopes.lifecycleScope(gateway),
                                null,
                                null,
                                DownloadCoroutine(issue, gateway, null),
                                3
                            )
                        }

                        else -> {
                            val frag = host as PurchasedMagFragment
                            val downloaded = issue.isDownloaded
                            // A null isDownloaded counts as not downloaded and takes the request
                            // path below.
                            if (downloaded == true) {
                                // Here the fragment itself is the task's listener, while the
                                // downloaded list branch wraps its fragment in a DownloadListener.
                                val task = DownloadTask(
                                    frag.requireContext(),
                                    issue,
                                    frag
                                )
                                task.start()
                                frag.downloadTask = task
                            } else {
                                val viewModel =
                                    frag.viewModelDelegate.value as PurchasedMagViewModel
                                // The issue is pushed to the view model's download requests, and a
                                // snackbar anchored on the binding root tells the user the
                                // download will start.
                                viewModel.downloadRequests.setValue(issue)
                                val activity = frag.requireActivity()
                                // The binding is force-unwrapped, so this throws if the fragment's
                                // view has already been destroyed.
                                val binding = frag.binding!!
                                val activityHostStr =
                                    ActivityHost.make((binding as BindingImpl).root, R.string.mag_download_will_start, 0)
                                AdUtils.applyStyle(activityHostStr)
                                ActivityUtil.showSnackbar(activity, activityHostStr)
                            }
                        }
                    }
                }
            }

            6 -> {
                val fragment = target as CategoryListFragment
                val button = payload as MaterialButton
                val kit = fragment.analytics()
                val label = fragment.getString(R.string.subscription_analytics_label_home)
                val event = fragment.getString(R.string.subscription_analytics_event_home)
                val value = fragment.getString(R.string.subscription_analytics_value_home)
                // Two separate analytics calls happen: a label, event and value triple built from
                // string resources, then a subscription_click event whose bundle names the button
                // and the home_page screen.
                kit.logEvent(label, event, value, null)
                val tracker = fragment.analytics()
                val context = button.context
                val bundle = Bundle()
                bundle.putString("button_name", fragment.getString(R.string.subscribe_text))
                bundle.putString("screen_type", "home_page")
                val screenView = MultiTypeHolder(context, "subscription_click", bundle)
                tracker.track(AnalyticsRequest(screenView = screenView))
                // Fails fast when the lateinit helper has not been injected yet
                fragment.accountHelper
                // Navigation happens after both analytics calls, with the home header given as the
                // source.
                SubscriptionNavigation.openSubscription(
                    CoroutineScopes.findNavController(fragment),
                    AnalyticsSource.HOME_HEADER
                )
            }

            7 -> {
                val pageView = target as NewsPageView
                val news = payload as HtmlNewsDetail
                // The article URL and, in the next branch, the slide link are handed to the page
                // view's listener to open.
                FragmentTransactions.openUrl(pageView.listener, news.content.article.url)
            }

            8 -> {
                val pageView = target as NewsPageView
                val slide = payload as NewsSlide
                FragmentTransactions.openUrl(pageView.listener, slide.link)
            }

            9 -> {
                val pageView = target as NewsPageView
                val tag = payload as Tag
                (pageView.listener as NewsDetailFragment).onTagClick(tag)
            }

            10 -> {
                val fragment = target as SettingsFragment
                val views = payload as SettingsRowBinding
                fragment.getPushHelper()
                val context = view.context
                // The click flips the setting. When consent is currently enabled, push and
                // tracking are switched off, and otherwise both are switched on. The switch is
                // toggled in both branches so its visual state follows the new value.
                if (ConsentManager.isEnabled(context)) {
                    views.toggleSwitch.toggle()
                    val pushHelper = fragment.getPushHelper()
                    val frag = fragment.requireActivity()
                    pushHelper.setEnabled(frag, false)
                    fragment.getPushHelper()
                    AnalyticsManager.setTrackingEnabled(false)
                } else {
                    views.toggleSwitch.toggle()
                    val pushHelper = fragment.getPushHelper()
                    val frag = fragment.requireActivity()
                    pushHelper.setEnabled(frag, true)
                    fragment.getPushHelper()
                    AnalyticsManager.setTrackingEnabled(true)
                }
            }

            11 -> {
                val sink = target as EventSink
                val eventObj = payload as ActionData
                // The action data is forwarded unchanged to the sink's implementation.
                sink.getImpl().handle(eventObj)
            }

            12 -> {
                val holder = target as ContactFormState
                val listener = payload as ContactFormListener
                val action = holder.action
                // Without a chosen action nothing is launched.
                if (action != null) {
                    val activityContext = listener as ContactActivity
                    // The selected action is stored in a shared static holder before the form
                    // activity is launched, which is how it reaches that activity.
                    ContactActionHolder.selectedAction = action
                    val intent = Intent(activityContext, FormActivity::class.java)
                    val launcher = activityContext.formLauncher
                    launcher.launch(intent)
                }
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                ActionButtonKt.a(target as (ActionButton) -> Unit, payload as ActionButton, view)
            }

            14 -> {
                PLYSubscriptionsFragment.Adapter.a(
                    target as PLYSubscriptionsFragment.Adapter,
                    payload as PLYSubscriptionData,
                    view
                )
            }

            15 -> {
                PLYSubscriptionCancellationTvFragment.ReasonAdapter.b(
                    target as PLYSubscriptionCancellationTvFragment.ReasonAdapter,
                    payload as PLYSubscriptionCancellationTvFragment.HolderReason,
                    view
                )
            }

            16 -> {
                PLYSubscriptionDetailTvFragment.DetailAdapter.b(
                    target as androidx.recyclerview.widget.RecyclerView.ViewHolder,
                    payload as PLYSubscriptionDetailTvFragment.DetailAdapter,
                    view
                )
            }

            else -> {
                PLYSubscriptionsTvFragment.Adapter.a(
                    target as PLYSubscriptionsTvFragment.Adapter,
                    payload as PLYSubscriptionData,
                    view
                )
            }
        }
    }
}
