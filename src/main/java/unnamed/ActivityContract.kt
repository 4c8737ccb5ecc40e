package unnamed

import androidx.activity.result.contract.ActivityResultContract

typealias ActivityContract<I, O> = ActivityResultContract<I, O>
