package unnamed

import android.app.Application

/** A tool that starts with the app and needs the Application to do so. */
interface AppTool {
    fun attach(application: Application)
}
