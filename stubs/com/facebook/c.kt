// Stands in for the Facebook SDK's merged Graph request callback (obfuscated). Once the server has
// taken the reports, they are deleted: kind 3 an exception-analysis report, kind 4 a list of error
// reports.
package com.facebook

import org.json.JSONObject
import unnamed.DataItem
import unnamed.InstrumentData
import unnamed.InstrumentUtility

class c(private val data: Any, private val kind: Int) : s.Callback {
    override fun onCompleted(response: JSONObject?) {
        if (response?.optBoolean("success") != true) return
        when (kind) {
            3 -> (data as InstrumentData).clear()
            4 -> (data as List<*>).forEach { InstrumentUtility.deleteReport((it as DataItem).filename) }
        }
    }
}
