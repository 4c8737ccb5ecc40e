/*
 * Startup initializer with no dependencies whose initialize does no work and always reports
 * success by returning true.
 */
package com.telsanex.avengers.components.initializers

import android.content.Context
import unnamed.StartupInitializer

class TimberInit: StartupInitializer<Boolean> {

    override fun getDependencies(): MutableList<Class<out StartupInitializer<Any>>> = mutableListOf()

    override fun initialize(context: Context): Boolean {
        return true
    }
}
