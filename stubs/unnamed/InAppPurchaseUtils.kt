// Stands in for the Facebook SDK's InAppPurchaseUtils: N finds a class by name, null when absent.
package unnamed

object InAppPurchaseUtils {
    @JvmStatic
    fun N(className: String): Class<*>? = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        null
    }
}
