// Stands in for Smart AdServer core SDK's log settings: variant 0 logs under the library's own
// tag, any other under the tag in primary; secondary says whether debug logs are muted.
package unnamed

class SettingsHolder(@JvmField val variant: Int, @JvmField val primary: Any?, @JvmField val secondary: Any?) {
    companion object {
        private val instance = SettingsHolder(0, null, false)

        @JvmStatic
        fun getInstance(): SettingsHolder = instance
    }
}
