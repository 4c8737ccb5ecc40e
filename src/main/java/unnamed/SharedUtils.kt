package unnamed

import android.content.Context

/** Helpers the merged lambdas share. */
object SharedUtils {
    /** "tablet" or "mobile", from the screen's smallest width. */
    fun deviceCategory(context: Context): String = if (CommonExtensions.isTablet(context)) "tablet" else "mobile"

    fun <T> toImmutableList(list: List<T>): List<T> = list.toList()

    /** Runs [statement], one write of [queries]. */
    fun executeStatement(queries: KioskQueries, statement: () -> Unit) = statement()
}
