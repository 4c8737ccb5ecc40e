package unnamed

import android.content.Context

/**
 * An Ad Manager native ad placement; the app shows none of its own, so it holds only its unit.
 */
class NativeAd2(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val adUnitId: String,
    val timeout: Long,
    val consentReader: ConsentReader?,
    val eventHandler: AdEventHandler?
) : Ad2
