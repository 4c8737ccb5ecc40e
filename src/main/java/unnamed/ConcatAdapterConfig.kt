package unnamed

import androidx.recyclerview.widget.ConcatAdapter

/** A [ConcatAdapter.Config] with the given settings (its own constructor is not public). */
fun ConcatAdapterConfig(isolateViewTypes: Boolean, stableIdMode: AdapterIdMode): ConcatAdapter.Config =
    ConcatAdapter.Config.Builder()
        .setIsolateViewTypes(isolateViewTypes)
        .setStableIdMode(stableIdMode)
        .build()
