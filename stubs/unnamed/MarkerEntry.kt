// Stands in for Volley's VolleyLog.MarkerLog.Marker, one timed entry of a MarkerLog.
package unnamed

class MarkerEntry(
    @JvmField val name: String,
    @JvmField val threadId: Long,
    @JvmField val time: Long,
)
