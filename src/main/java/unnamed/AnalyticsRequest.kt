package unnamed

import android.content.Context
import android.os.Bundle
import com.batch.android.BatchEventData

/** One event, as each analytics service that should get it expects it. */
class AnalyticsRequest(
    val ampEvent: Hit? = null,
    val batchEvent: BatchEvent? = null,
    val appsFlyerEvent: AppsFlyerEvent? = null,
    val firebaseEvent: FirebaseEvent? = null,
) {
    /** A Firebase event held as its context, name and parameters. */
    constructor(screenView: MultiTypeHolder) : this(
        firebaseEvent = FirebaseEvent(screenView.primary as Context, screenView.secondary as String, screenView.tertiary as Bundle)
    )

    /** A category, action, label and value hit. */
    class Hit(val erroringService: String, val item: String, val value: String, val requestMethod: String?)

    /** A Batch event; type 0 is the library's own event. */
    class BatchEvent(val type: Int, val customAction: String, val primary: String?, val extras: BatchEventData?)

    /** An AppsFlyer event, logged only with a context ([id]). */
    class AppsFlyerEvent(val erroringService: String, val value: Map<String, Any>?, val id: Context?)

    class FirebaseEvent(val event: Context, val item: String, val objectHolder: Bundle)
}
