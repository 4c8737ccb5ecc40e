package unnamed

import com.squareup.moshi.Moshi

/** A database column stored as JSON text through [moshi]; [kind] tells which value type it holds. */
class JsonColumnAdapter(private val moshi: Moshi, private val kind: Int)
