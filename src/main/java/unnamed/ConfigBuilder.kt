package unnamed

import androidx.recyclerview.widget.ConcatAdapter

/** Settings of a [ConcatAdapter] being put together; they start at [ConcatAdapter.Config.DEFAULT]. */
class ConfigBuilder {
    var isolateViewTypes: Boolean = ConcatAdapter.Config.DEFAULT.isolateViewTypes
    var stableIdMode: ConcatAdapter.Config.StableIdMode = ConcatAdapter.Config.DEFAULT.stableIdMode
}
