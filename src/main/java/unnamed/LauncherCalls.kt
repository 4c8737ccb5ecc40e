package unnamed

import androidx.activity.result.ActivityResultLauncher

/** The shrunk name of [ActivityResultLauncher.launch]. */
fun <I> ActivityResultLauncher<I>.a(input: I) = launch(input)
