// Stands in for WorkManager's WorkTagDao statement that deletes a work spec's tags (unused here).
package unnamed

class gx9(@JvmField val owner: Any, @JvmField val db: vg8, @JvmField val kind: Int)
