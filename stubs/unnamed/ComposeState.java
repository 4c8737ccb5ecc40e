// Stands in for Compose runtime's SnapshotStateKt facade as IntRangeState calls it: mutableStateOf
// builds the snapshot state, which on Android is a ParcelableSnapshotMutableState.
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class ComposeState {
    private ComposeState() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ParcelableSnapshotMutableState mutableStateOf(Object value, SnapshotMutationPolicy policy) {
        return (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(value, policy);
    }
}
