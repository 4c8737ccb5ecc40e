// Stands in for the Facebook SDK's ModelManager rule-file lookup: the prediction model comes from
// the Graph API, which this build doesn't reach, so there is no file.
package unnamed

import java.io.File

object ModelFileStore {
    @JvmStatic
    fun getModelFile(): File? = null
}
