/*
 * Subclass of UriBase whose two constructors pass their argument straight to UriBase.
 */
package unnamed

import android.net.Uri

class UriHolder : UriBase {

    constructor(uri: Uri) : super(uri)

    @Suppress("unused")
    constructor(o: Any?) : super(o)

}
