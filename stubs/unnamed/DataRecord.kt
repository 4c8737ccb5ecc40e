// Stands in for the Facebook SDK's instrumentation record (renamed in the shrunk build): its time.
package unnamed

class DataRecord(val timestamp: Long?)
