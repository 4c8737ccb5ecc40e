// Stands in for Crashlytics' Logger (k_3 = the default logger).
package unnamed

class d03(@JvmField val tag: String) {
    companion object {
        @JvmField
        val k_3 = d03("FirebaseCrashlytics")
    }
}

/** EntryKeyMapper's key of an entry's value: the value itself. */
fun d03.Companion.c(value: Any?): Any? = value
