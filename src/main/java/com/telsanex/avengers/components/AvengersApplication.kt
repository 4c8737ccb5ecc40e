/*
 * Application entry point that wires injected helpers in a fixed order after the base class has
 * been created. It tracks the page hit, sets up ads and subscriptions, registers the login watcher
 * and the user-rights activity callbacks, then attaches every AppTool.
 */
package com.telsanex.avengers.components

import unnamed.AdsModule
import unnamed.AdsSetup
import unnamed.AnalyticsTracker
import unnamed.AppContainer
import unnamed.AppTool
import unnamed.AppToolsInitializer
import unnamed.ApplicationLifecycle
import unnamed.BaseApplication
import unnamed.Debuggable
import unnamed.Injector
import unnamed.LoginStateWatcher
import unnamed.RefreshSubscriptionState
import unnamed.SubscriptionSetup
import unnamed.UserRightHelper

class AvengersApplication: BaseApplication(), ApplicationLifecycle {

    /**
     * Each lateinit field here must be assigned before onCreate reads it, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var injector: Injector
    lateinit var loginStateWatcher: LoginStateWatcher
    lateinit var debuggable: Debuggable
    lateinit var trackingHelper: AnalyticsTracker
    lateinit var advertProvider: AdsModule
    lateinit var refreshSubscriptionState: RefreshSubscriptionState
    lateinit var pageHitId: String
    lateinit var userRightHelper: UserRightHelper
    lateinit var appToolsInitializer: AppToolsInitializer

    override fun onCreate() {
        super.onCreate()
        trackingHelper.trackPage(pageHitId)
        AdsSetup(this, advertProvider)
        SubscriptionSetup(this, refreshSubscriptionState)
        // Only read to ensure it has been injected
        debuggable
        // The registered flag keeps the same watcher from being added to the lifecycle registry
        // twice.
        if (!loginStateWatcher.registered) {
            loginStateWatcher.registered = true
            AppContainer.instance.lifecycleRegistry.register(loginStateWatcher)
        }
        registerActivityLifecycleCallbacks(userRightHelper)
        (appToolsInitializer.tools as Set<AppTool>).forEach {
            it.attach(this)
        }
    }
}
