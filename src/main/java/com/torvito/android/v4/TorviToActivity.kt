/*
 * Builds its layout in code, a container with a centered progress bar over it, and hands the
 * container to the connect SDK. The SDK returns the SignupOrchestrator, which drives navigation
 * and saved state. The activity forwards state saving, routes an e-mail link to a connector, and
 * waits on each connector for a successful sign-in.
 */
package com.torvito.android.v4

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.torvito.android.v4.ui.ExtraDisplayConfig
import com.torvito.android.v4.ui.connector.ConnectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.torvito.android.v4.model.ActionToken
import com.torvito.android.v4.model.ScreenState
import com.torvito.android.v4.model.SignupService
import unnamed.ActivityHostAware
import unnamed.ConnectSdk
import unnamed.OneTapView
import unnamed.OrchestratorHost
import unnamed.SignupArgs
import unnamed.SignupOrchestrator

/**
 * The connect activity: the connect SDK's sign-in and sign-up screens, opened by its connect intent
 * or by a link from an e-mail; a sign-in that succeeds ends it with the session's token.
 */
class TorviToActivity : FragmentActivity(), OneTapView, ActivityHostAware, OrchestratorHost {
    private lateinit var orchestrator: SignupOrchestrator
    private lateinit var progress: ProgressBar

    /**
     * Both host interfaces return the same orchestrator. It is lateinit, so neither may be called
     * before onCreate creates it.
     */
    override fun getUiOrchestrator() = orchestrator

    override fun orchestrator() = orchestrator

    override fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        orchestrator.saveState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        // Created in code without an id, the container gets a generated unique one.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        progress = ProgressBar(this).apply { visibility = View.GONE }
        root.addView(container)
        // -2 is WRAP_CONTENT for both sizes, so the spinner keeps its own size, centered over the
        // screens.
        root.addView(progress, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER))
        setContentView(root)
        // From API 33 the typed getParcelableExtra is used; older versions fall back to the
        // untyped, deprecated one. A missing extra gives null.
        val service = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("SIGNUP_SERVICE", SignupService::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra("SIGNUP_SERVICE")
        val display = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("EXTRA_DISPLAY_CONFIG", ExtraDisplayConfig::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra("EXTRA_DISPLAY_CONFIG")
        val args = SignupArgs(intent.getBooleanExtra("RELOGIN_FOR_ADMIN_ACCESS", false), intent.getBooleanExtra("FAST_CONNECT", false), display, null, service)
        orchestrator = ConnectSdk.manager().createSignupView(this, this, container, args)
        // On a first start the orchestrator opens the admin sign-in when args.isAdmin, else home.
        // After recreation it restores the saved screens instead of navigating again.
        if (savedInstanceState == null) orchestrator.navigateTo(if (args.isAdmin) ScreenState.AdminSignin else ScreenState.Home)
        else orchestrator.restoreState(savedInstanceState)
        // A link from an e-mail (connect or reset-password, with its token) goes to the connector that answers it.
        intent.data?.let { link ->
            val token = link.getQueryParameter("token")
            // Only the first connector whose handleAction returns true handles the link; the
            // connectors after it are not asked.
            if (link.host != null && token != null) orchestrator.adapter.firstOrNull { it.handleAction(ActionToken(link.host!!, token)) }
        }
        // A sign-in that succeeds hands its token back to the screen that asked for it.
        orchestrator.adapter.forEach { connector ->
            lifecycleScope.launch {
                // Suspends until this connector reports Success, skipping every earlier state. The
                // wait ends when the activity's lifecycle scope ends.
                val success = connector.connectionState.flow.first { it is ConnectionState.Success } as ConnectionState.Success
                // The result token is the session's token string, or the state's accessToken when
                // the session holds none.
                setResult(RESULT_OK, Intent().putExtra("token", success.session.token?.token ?: success.accessToken))
                finish()
            }
        }
    }
}
