// Stands in for Compose runtime's NeverEqualPolicy (private there; neverEqualPolicy() hands it out):
// no two values count as equal, so every write notifies the readers.
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = false
}
