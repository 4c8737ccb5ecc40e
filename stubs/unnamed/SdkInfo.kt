// Stands in for Smart AdServer's library information (its shared instance).
package unnamed

object SdkInfo {
    fun instance() = this
}
