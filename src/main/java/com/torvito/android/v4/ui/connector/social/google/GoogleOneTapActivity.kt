/*
 * Activity that runs a Google sign-in. onCreate builds its view binding and asks the service
 * registry for a signup Navigator. If that navigator's adapter has a "google" connector, it
 * launches a ConnectJob in the lifecycle scope and starts sign-in; otherwise it finishes at once.
 * The progress indicator is toggled through setLoading, and teardown goes through
 * releaseResources, which also dismisses the current activity host.
 */
package com.torvito.android.v4.ui.connector.social.google

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ScrollView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.torvito.android.v4.model.SignupService
import com.telsanex.caminteresse.R
import unnamed.ActivityHost
import unnamed.ActivityHostAware
import unnamed.ActivityLifecycle
import unnamed.AndroidUtils
import unnamed.BaseActivity
import unnamed.ConnectJob
import unnamed.CoroutineUtils
import unnamed.GoogleSignInConnector
import unnamed.LazyFactory
import unnamed.LazyInitializer
import unnamed.Navigator
import unnamed.OneTapView
import unnamed.OneTapBinding
import unnamed.ServiceRegistry
import unnamed.SignupArgs
import unnamed.SignupOrchestrator
import unnamed.TaskCallback
import unnamed.TransientBar
import unnamed.dismiss
import unnamed.ViewFinder
import unnamed.ViewMessages

class GoogleOneTapActivity: BaseActivity(), OneTapView, ActivityHostAware,
    ActivityLifecycle {
    protected lateinit var screenBinding: OneTapBinding
    private lateinit var uiOrchestrator: Navigator
    private var activityHost: ActivityHost? = null
    private val lazyValue = LazyFactory.createDefaultLazy(LazyInitializer.DEFAULT)

    override fun showMessage(root: ScrollView, message: CharSequence) = ViewMessages.showMessage(this,root,message)

    override fun showMessageRes(root: ScrollView, message: Int) = ViewMessages.showMessageRes(this,root,message)

    override fun getUiOrchestrator(): Navigator = uiOrchestrator

    override fun setActivityHost(host: ActivityHost?) {
        activityHost = host
    }

    /**
     * screenBinding must already be assigned, so this can only be called after onCreate has built
     * the binding.
     */
    override fun setLoading(isLoading: Boolean) {
        val progressBar = screenBinding.indicator as CircularProgressIndicator
        if (isLoading) progressBar.show() else progressBar.hide()
    }

    /**
     * Runs the superclass onDestroy itself, because the overridden onDestroy below only delegates
     * here. It then dismisses the host if one is set.
     */
    fun releaseResources() {
        super.onDestroy()
        val localHost: TransientBar? = getActivityHost()
        localHost?.dismiss(3)
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        val rootView = layoutInflater.inflate(R.layout.pmc_torvito_onetap_activity, null, false)
        // Without the progressCircular view the layout cannot be bound, so onCreate throws with
        // the missing resource name.
        val indicator = ViewFinder.findChildViewById(rootView, R.id.progressCircular) as CircularProgressIndicator?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.progressCircular)
            )
        // The root is cast to FrameLayout, so the layout's root view must be one.
        val layout = rootView as FrameLayout
        val binding = OneTapBinding(
            layout,
            indicator,
            layout,
            1
        )
        screenBinding = binding
        setContentView(screenBinding.root)

        setLoading(false)

        // The service extra may be absent, in which case null is passed on in the signup
        // arguments.
        val service = AndroidUtils.getParcelableExtra(intent, "SIGNUP_SERVICE", SignupService::class.java) as SignupService?
        val params = SignupArgs(false, true, null, null, service)

        uiOrchestrator = ServiceRegistry.torviToManager()
            .createSignupView(this, this, screenBinding.root, params)

        // The cast requires the navigator to be a SignupOrchestrator. A missing or non-Google
        // connector ends the activity.
        val connector = (uiOrchestrator as SignupOrchestrator).adapter.getConnector("google") as? GoogleSignInConnector
        if (connector != null) {
            // 3 is the default-arguments mask of launch
            CoroutineUtils.launch(AndroidUtils.lifecycleScope(this), null, null, ConnectJob(connector, this, null), 3)
            connector.errorListener = TaskCallback(this, 8)
            connector.startSignIn(true)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        releaseResources()
    }

    override fun getActivityHost(): ActivityHost? = activityHost

    companion object {
        const val defaultCode = 0
    }
}
