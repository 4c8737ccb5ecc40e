// Stands in for the value class behind Crashlytics' ReportedException (its AutoValue implementation).
package unnamed

class ReportedExceptionData(
    @JvmField val type: String,
    @JvmField val reason: String?,
    @JvmField val frames: List<Any?>,
    @JvmField val causedBy: ReportedException?,
    @JvmField val overflowCount: Int,
) : ReportedException
