// Stands in for the Facebook SDK's FeatureExtractor: it is initialized from the prediction rule
// file once that file holds JSON rules.
package unnamed

import java.io.File
import org.json.JSONObject

object FeatureExtractor {
    @JvmStatic
    var initialized = false
        private set

    @JvmStatic
    fun initialize(file: File) {
        initialized = runCatching { JSONObject(file.readText()) }.isSuccess
    }
}
