package unnamed

import androidx.activity.result.ActivityResultLauncher

/** Starts the re-login screen and hands its token back. */
typealias ActivityLauncher = ActivityResultLauncher<ReloginParams>
