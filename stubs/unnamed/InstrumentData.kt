// Stands in for the Facebook SDK's InstrumentData: one exception analysis report read from its
// file; it needs the exception's stack and time to be sent.
package unnamed

import java.io.File
import org.json.JSONObject

class InstrumentData(private val file: File, private val json: JSONObject?) {
    fun isValid(): Boolean = json != null && json.has("callstack") && json.has("timestamp")

    fun clear() {
        file.delete()
    }

    override fun toString(): String = json?.toString() ?: "{}"
}
