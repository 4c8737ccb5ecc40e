package com.torvito.android.v4

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import com.torvito.android.v4.model.SignupService
import unnamed.ActivityHostAware
import unnamed.ConnectSdk
import unnamed.OneTapView
import unnamed.SignupArgs
import unnamed.SignupOrchestrator

/** The connect activity: the connect SDK's sign-in and sign-up screens, opened by its connect intent. */
class TorviToActivity : FragmentActivity(), OneTapView, ActivityHostAware {
    private lateinit var orchestrator: SignupOrchestrator
    private lateinit var progress: ProgressBar

    override fun getUiOrchestrator() = orchestrator

    override fun setProgressVisible(visible: Boolean) {
        progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        progress = ProgressBar(this).apply { visibility = View.GONE }
        root.addView(container)
        root.addView(progress, FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER))
        setContentView(root)
        val service = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("SIGNUP_SERVICE", SignupService::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra("SIGNUP_SERVICE")
        val args = SignupArgs(false, intent.getBooleanExtra("FAST_CONNECT", false), null, null, service)
        orchestrator = ConnectSdk.manager().createSignupView(this, this, container, args)
    }
}
