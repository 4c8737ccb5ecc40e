package unnamed

import android.net.Uri

/** A page kept in a file of the device. */
class FileUri(uri: Uri) : UriBase(uri)
