package unnamed

import android.content.Context

class MagazineTracker : BaseTracker {
    /**
     * 1 when the instance tracks a whole magazine, 0 when it tracks one article inside it.
     * Whichever constructor runs sets it.
     */
    val trackingType: Int

    /**
     * Tracks the magazine identified by [magazineId].
     * @param context  - android context
     * @param debuggable - debug settings
     * @param magazineId - Magazine's ID
     * @param trackerStore Tracker event store instance
     * @param origin - origin of the tracking event
     */
    constructor(context: Context, debuggable: Debuggable, magazineId: String, trackerStore: TrackerStore, origin: TrackingOrigin) : super(
        context,
        debuggable,
        magazineId,
        trackerStore,
        origin
    ) {
        // For whole-magazine tracking, the base class receives the bare magazine id string.
        trackingType = 1
    }

    /**
     * Tracks the article [articleId] of the magazine [magazineId].
     * @param context  - android context
     * @param debuggable - debug settings
     * @param magazineId - Magazine's ID
     * @param articleId - ID of the article inside the magazine
     * @param trackerStore Tracker event store instance
     * @param origin - origin of the tracking event
     */
    constructor(
        context: Context,
        debuggable: Debuggable,
        magazineId: String,
        articleId: String,
        trackerStore: TrackerStore,
        origin: TrackingOrigin
    ) : super(
        context,
        debuggable,
        MagazineArticle(magazineId, articleId),
        trackerStore,
        origin
    ) {
        // For article tracking, the base class receives a MagazineArticle that pairs both ids
        // instead of the bare magazine id.
        trackingType = 0
    }
}
