package unnamed

import android.content.Context

/** Builds the analytics provider of [kind] for [context] when its lazy value is first read. */
class AnalyticsLambdas(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any = ContextAnalyticsProvider(context)
}
