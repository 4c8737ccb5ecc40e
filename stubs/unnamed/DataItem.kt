// Stands in for the Facebook SDK's error report entry (renamed in the shrunk build): file name,
// time and message of one stored report.
package unnamed

class DataItem {
    var filename: String? = null
    var timestamp: Long? = null
    var errorMessage: String? = null

    /** The report as it is uploaded. */
    override fun toString(): String =
        org.json.JSONObject().put("timestamp", timestamp).put("error_message", errorMessage).toString()
}
