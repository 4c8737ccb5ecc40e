package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telsanex.reader.tracking.model.ReadEvent

/** A database column stored as JSON text through [moshi]; [kind] tells which value type it holds. */
class JsonColumnAdapter(private val moshi: Moshi, private val kind: Int) {
    /** A read event (kind 1) as the TrackerEvents table keeps it. */
    fun encode(event: ReadEvent): String {
        check(kind == 1) { "column kind $kind holds no read event" }
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val fields = mapOf("magazineId" to event.magazineId, "articleId" to event.articleId, "page" to event.page, "origin" to event.origin)
        return moshi.adapter<Map<String, Any?>>(type).toJson(fields)
    }
}
