package unnamed

/**
 * Get the Android OS build version as an int, or null when it can't be read.
 */
internal object SdkVersion2 {

    val sdkVersion: Int?

    init {
        // Read by reflection, so any failure, including running outside Android, gives null
        // instead of throwing. Values of zero or less also give null.
        val sdkInt = try {
            Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null)
        } catch (e: Throwable) {
            null
        }
        sdkVersion = if (sdkInt is Int && sdkInt > 0) sdkInt else null
    }
}
