package unnamed

import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

typealias hx = ApplicationContextModule

/** The application context the module was made with. */
val hx.a: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
