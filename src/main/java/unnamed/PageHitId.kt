package unnamed

import android.content.Context

/**
 * The page hit id kept from an earlier session, if any.
 */
fun loadPageHitId(context: Context): String? =
    context.getSharedPreferences("ads", Context.MODE_PRIVATE).getString("pageHitId", null)
