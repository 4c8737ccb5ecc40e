package unnamed

internal object SdkVersion {
    /**
     * Reads the Android SDK level by reflection, giving null where the class is missing or the
     * value is not positive.
     */
    val sdkInt: Int? = runCatching {
        val clazz = Class.forName("android.os.Build\$VERSION")
        val field = clazz.getField("SDK_INT")
        field.get(null) as? Int
    }.getOrNull()?.takeIf { it > 0 }
}
