package unnamed

/** Material's snackbar. */
typealias ActivityHost = com.google.android.material.snackbar.Snackbar
