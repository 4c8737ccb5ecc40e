package unnamed

import android.os.Build

/** The fields each contact message carries besides what the user writes: the device it comes from. */
object ContactFields {
    fun defaultValues(): Map<String, String> = mapOf(
        "os" to "Android",
        "os_version" to Build.VERSION.RELEASE.orEmpty(),
        "device" to "${Build.MANUFACTURER} ${Build.MODEL}",
    )
}
