package unnamed

/**
 * An action with its analytics providers
 */
class ActionWithProviders(
    @JvmField val action: AnalyticsAction,
    @JvmField val analyticsProviders: List<*>
)
