/*
 * DataStore serializer between Rights and a JSON array of entitlement strings, through a
 * List<String> adapter built once per serializer. For example, ["no-ads"] reads as
 * Rights(listOf("no-ads")). When reading, a JSON null becomes no entitlements, and malformed JSON
 * is rethrown as CorruptionException, so DataStore treats the file as corrupt.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Types
import okio.buffer
import okio.sink
import okio.source
import java.io.InputStream
import java.io.OutputStream

/** Keeps [Rights] as a JSON list of its entitlements; an empty store holds no rights. */
class RightsSerializer(moshi: r56) : Serializer<Rights> {
    /**
     * Types builds the List<String> type, so the adapter reads and writes a JSON array of strings.
     */
    private val adapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))

    override val defaultValue: Rights = Rights()

    override suspend fun readFrom(input: InputStream): Rights = try {
        Rights(adapter.fromJson(input.source().buffer()).orEmpty())
    } catch (e: JsonDataException) {
        throw CorruptionException("unreadable rights", e)
    } catch (e: JsonEncodingException) {
        throw CorruptionException("unreadable rights", e)
    }

    override suspend fun writeTo(t: Rights, output: OutputStream) {
        val sink = output.sink().buffer()
        adapter.toJson(sink, t.entitlements)
        // The okio buffer holds the JSON until this flush, and without it the stream might receive
        // nothing.
        sink.flush()
    }
}
