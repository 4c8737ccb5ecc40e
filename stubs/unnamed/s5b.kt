// Stands in for WorkManager's WorkTag.
package unnamed

class s5b(@JvmField val tag: String, @JvmField val workSpecId: String)
