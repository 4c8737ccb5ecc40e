// Stands in for the Smart core SDK's device identity (not served): the id ad calls send.
package unnamed

import android.content.Context
import java.lang.ref.WeakReference

class DeviceIdentity {
    var contextRef: WeakReference<Context>? = null
    var localID: String? = null
    var advertisingId: String? = null
    var idType: IdType = IdType.UNKNOWN
    var idSource: IdSource = IdSource.UNKNOWN
    var id: String? = null
}
