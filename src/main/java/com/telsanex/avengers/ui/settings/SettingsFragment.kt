/*
 * Settings screen: it builds its view binding by looking up seven required child views in the
 * inflated layout, then onViewCreated wires the push switch and four text rows to click handlers.
 * Dependencies are injected in onAttach before super.onAttach, so each lateinit field is set
 * before any view callback reads it. The consent launcher is registered when the view is created
 * and kept in a public field. The companion's openCustomTab builds a custom tab intent whose
 * toolbar and navigation bar take the theme's surface color at full opacity.
 */
package com.telsanex.avengers.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.BundleCompat as BundleHelper
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textview.MaterialTextView
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.caminteresse.R
import unnamed.AdsModule
import unnamed.BatchEventData2
import unnamed.BaseBindingFragment
import unnamed.ClickHandler
import unnamed.ConsentConfiguration
import unnamed.ConsentContract
import unnamed.ConsentManager
import unnamed.ContactFormScreen
import unnamed.Debuggable
import unnamed.CustomTabIntent
import unnamed.LazyFactory
import unnamed.LazyInitializer
import unnamed.PageContext
import unnamed.PushHelper
import unnamed.SettingsClickListener
import unnamed.RemoteConfig
import unnamed.ScreenAnalytics
import unnamed.SettingsRowBinding
import unnamed.TrackingPageHolder
import unnamed.ViewUtils

class SettingsFragment : BaseBindingFragment<SettingsRowBinding>() {

    /**
     * Internal, but readable from outside the module through getPushHelper.
     */
    internal lateinit var pushHelper: PushHelper
    lateinit var navigator: ContactFormScreen
    lateinit var consentManager: ConsentManager
    lateinit var advertProvider: AdsModule
    lateinit var debuggable: Debuggable
    lateinit var settingsStore: RemoteConfig

    /**
     * Built lazily from this fragment. Each read of analyticsScreen casts it to PageContext and
     * wraps it in a new TrackingPageHolder.
     */
    private val bindingLazy = LazyFactory.createDefaultLazy(LazyInitializer(this, 15))
    override val analyticsScreen: ScreenAnalytics? get() = TrackingPageHolder(bindingLazy.value as PageContext)
    lateinit var activityResultLauncher: ActivityResultLauncher<ConsentConfiguration>

    /**
     * Throws like any unset lateinit if read before onAttach has injected the fragment.
     */
    fun getPushHelper(): PushHelper = pushHelper

    override fun onAttach(context: Context) {
        (requireActivity().application as AvengersApplication).injector.inject(this)
        super.onAttach(context)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SettingsRowBinding {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Id of the first required view that could not be found.
        var missingId = R.id.adInspector
        val adInspector = ViewUtils.findChildViewById(view, R.id.adInspector) as MaterialTextView?
        if (adInspector != null) {
            missingId = R.id.cguInfoTV
            val cguInfoTV = ViewUtils.findChildViewById(view, R.id.cguInfoTV) as MaterialTextView?
            if (cguInfoTV != null) {
                missingId = R.id.cmpTV
                val cmpTV = ViewUtils.findChildViewById(view, R.id.cmpTV) as MaterialTextView?
                if (cmpTV != null) {
                    missingId = R.id.confidentialPolicyTV
                    val confidentialPolicyTV =
                        ViewUtils.findChildViewById(view, R.id.confidentialPolicyTV) as MaterialTextView?
                    if (confidentialPolicyTV != null) {
                        missingId = R.id.contactTV
                        val contactTV = ViewUtils.findChildViewById(view, R.id.contactTV) as MaterialTextView?
                        if (contactTV != null) {
                            missingId = R.id.pushSettingsCB
                            val pushSettingsCB =
                                ViewUtils.findChildViewById(view, R.id.pushSettingsCB) as MaterialSwitch?
                            if (pushSettingsCB != null) {
                                missingId = R.id.pushSettingsProxy
                                val pushSettingsProxy =
                                    ViewUtils.findChildViewById(view, R.id.pushSettingsProxy) as FrameLayout?
                                if (pushSettingsProxy != null) {
                                    // The root is cast to LinearLayoutCompat, so a layout with a
                                    // different root type fails with ClassCastException rather
                                    // than the missing-view error.
                                    return SettingsRowBinding(
                                        view as LinearLayoutCompat,
                                        adInspector,
                                        cguInfoTV,
                                        cmpTV,
                                        confidentialPolicyTV,
                                        contactTV,
                                        pushSettingsCB,
                                        pushSettingsProxy,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if adInspector and cguInfoTV are found but cmpTV is not, missingId was last
        // set to R.id.cmpTV, and the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens here, before the fragment reaches STARTED, as the Activity Result
        // API requires. Each new view registers again and replaces the stored launcher.
        val launcher = registerForActivityResult(
            ConsentContract(),
            // The consent screen saves the answer itself; nothing is left to do with it here.
            ActivityResultCallback {},
        )
        activityResultLauncher = launcher
        // Throws NullPointerException if the binding is not set by the time the view is created.
        val b = binding!!
        val context = view.context
        // The switch is set from pushHelper's answer each time the view is created, so it matches
        // the current state rather than a saved one.
        b.pushSettingsCB.isChecked = pushHelper.areNotificationsEnabled(context)
        // Taps are taken by the pushSettingsProxy frame rather than the switch. The handler
        // receives both the fragment and the binding.
        b.pushSettingsProxy.setOnClickListener(ClickHandler(10, this, b))

        // One listener class serves four rows, and the second argument tells them apart: 0
        // contactTV, 1 cguInfoTV, 2 confidentialPolicyTV, 3 cmpTV.
        b.contactTV.setOnClickListener(SettingsClickListener(this, 0))
        b.cguInfoTV.setOnClickListener(SettingsClickListener(this, 1))
        b.confidentialPolicyTV.setOnClickListener(SettingsClickListener(this, 2))
        b.cmpTV.setOnClickListener(SettingsClickListener(this, 3))
        // Reading the injected property fails fast when it was never set.
        debuggable
    }

    companion object {

        // Opens the url in a custom tab tinted with the theme's surface color.
        @JvmStatic
        fun openCustomTab(context: Context, url: String) {
            val theme = context.theme
            // The color comes from the caller's context theme, so the tint follows whatever theme
            // that context carries.
            val color = ViewUtils.resolveAttr(R.attr.colorSurface, theme)
            val intent = Intent("android.intent.action.VIEW")
            // defaultColors gets no colors set. colors carries the toolbar and navigation bar
            // tint.
            val defaultColors = BatchEventData2(1)
            val colors = BatchEventData2(1)
            // OR-ing in 0xFF000000 forces the alpha byte to opaque. A resolved 0x00FFFFFF becomes
            // 0xFFFFFFFF, and an already opaque color is unchanged.
            val toolbarColor = color or 0xFF000000.toInt()
            colors.toolbarColor = toolbarColor
            colors.navigationBarColor = toolbarColor
            val colorBundle = colors.build().toBundle()
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            intent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", 1)
            // The session extra is added only when absent. A null binder under that key marks the
            // intent as a custom tab without tying it to a session.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                val sessionBundle = Bundle()
                BundleHelper.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null)
                intent.putExtras(sessionBundle)
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
            intent.putExtras(defaultColors.build().toBundle())
            // The tinted bundle is merged after the default one, so keys present in both end up
            // with the tinted values.
            intent.putExtras(colorBundle)
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

            val builder = CustomTabIntent(intent, null)
            builder.launch(context, Uri.parse(url))
        }
    }
}
