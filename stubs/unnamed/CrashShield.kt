// Stands in for the Facebook SDK's crash shield under the name KindComparator calls: CrashGuard's marks.
package unnamed

object CrashShield {
    fun isDisabled(owner: Class<*>) = CrashGuard.isObjectCrashing(owner)

    fun handleThrowable(owner: Class<*>, error: Throwable) = CrashGuard.handleThrowable(owner, error)
}
