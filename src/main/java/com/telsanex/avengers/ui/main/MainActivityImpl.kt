/*
 * Sets up the main screen. The bottom bar and the toolbar menu both drive the nav host's
 * controller, and a toolbar item leads to the destination with the same id. The update checker is
 * then given the application context, a weak reference to this activity and a lifecycle observer,
 * and a check starts at once.
 */
package com.telsanex.avengers.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telsanex.caminteresse.R
import java.lang.ref.WeakReference
import unnamed.UpdateChecker

/** The main screen: the app's sections (news, kiosk, account) behind a bottom navigation bar, its other screens in the bar's menu. */
class MainActivityImpl : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        (findViewById<View>(R.id.mainBottomNavigation) as BottomNavigationView).setupWithNavController(navHost.navController)
        requireViewById<MaterialToolbar>(R.id.toolbar).apply {
            inflateMenu(R.menu.main_toolbar)
            setOnMenuItemClickListener { NavigationUI.onNavDestinationSelected(it, navHost.navController) }
        }
        UpdateChecker.appContext = applicationContext
        // Held weakly so the shared checker does not keep this activity alive.
        UpdateChecker.refActivity = WeakReference(this)
        lifecycle.addObserver(UpdateChecker.lifecycleObserver)
        UpdateChecker.checkUpdate()
    }
}
