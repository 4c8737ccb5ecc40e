package unnamed

import android.content.Context
import com.telsanex.reader.tracking.model.ReadEvent
import timber.log.Timber

/**
 * Follows the reading of [subject], a magazine id or a [MagazineArticle], and records a read event
 * in [store] for each page read; the event's type is 1 for a magazine, 0 for an article.
 */
open class BaseTracker(
    context: Context,
    private val debuggable: Debuggable,
    private val subject: Any,
    private val store: TrackerStore,
    private val origin: TrackingOrigin
) {
    /** Records that page [page] (from 1) was read. */
    fun trackPageRead(page: Int) {
        val event = when (subject) {
            is MagazineArticle -> ReadEvent(subject.magazineId, subject.articleId, page, origin.name)
            else -> ReadEvent(subject.toString(), null, page, origin.name)
        }
        InsertReadEventAction(store, if (subject is MagazineArticle) 0 else 1, event).insertReadEvent()
        if (debuggable is DebugConfig && debuggable.loggingEnabled) Timber.d("read event %s", event)
    }
}
