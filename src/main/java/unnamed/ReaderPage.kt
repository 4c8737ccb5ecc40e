package unnamed

import android.net.Uri

/** A page (or, on tablets, a spread) of the reader at [position]; [uri] null while it can't be shown. */
data class ReaderPage(val position: Int, val uri: Uri?)
