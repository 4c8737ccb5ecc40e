// Stands in for PubMatic OpenWrap's string checks (obfuscated).
package unnamed

object TextChecks {
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text == null || text.isEmpty()
}
