package unnamed

/** A view and its transition name, shared with the screen that opens. */
typealias SharedElement = androidx.core.util.Pair<android.view.View, String>
