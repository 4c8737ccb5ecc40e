// Stands in for the Facebook SDK's ExceptionAnalyzer state: set once the crash shield feature is on.
package unnamed

object CrashShieldState {
    @JvmField
    var enabled = false
}
