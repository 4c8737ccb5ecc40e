package unnamed

import android.app.Application

/** What the analytics tracker starts with. */
class WitnessConfig(
    val application: Application,
    val initialized: Boolean,
    val lazyAnalyticsProviders: List<Lazy<AnalyticsProvider>>,
    val lazyTrackingProviders: List<Lazy<AnalyticsProvider>>,
    val listener: ConsentListener?,
)
