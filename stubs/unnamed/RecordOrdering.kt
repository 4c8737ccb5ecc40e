// Stands in for the Facebook SDK's instrumentation sorter (renamed in the shrunk build), the class
// CrashShield guards.
package unnamed

object RecordOrdering {
    @JvmField
    var initialized = true
}
