// Stands in for the obfuscated holder of Compose's structural equality policy.
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object cr9 {
    val a: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
