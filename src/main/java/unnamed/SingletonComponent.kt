package unnamed

import android.content.Context
import java.io.File
import javax.inject.Provider

/** The app-wide objects an article's controller is built from (Hilt's singleton component). */
class SingletonComponent(
    val context: Context,
    val newsUseCaseProvider: Provider<NewsDetailRepository>,
    val activityLoggerProvider: Provider<AnalyticsTracker>,
    val eventLoggerProvider: Provider<NewsTracker>,
    val distantActivityLoggerProvider: Provider<AnalyticsTracker>,
    val userStoreProvider: Provider<UserStore>,
    val storageProvider: Provider<UserStore>,
) {
    companion object {
        /** The app's private files directory. */
        fun provideFiles(component: SingletonComponent): File = component.context.filesDir
    }
}
