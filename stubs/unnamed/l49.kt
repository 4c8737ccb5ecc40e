// Stands in for Crashlytics' SettingsRequest.
package unnamed

class l49(
    @JvmField val b: String?,
    @JvmField val c: Any,
    @JvmField val d: String?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val j: Any?,
)
