/*
 * Checks that MediaInputAdapter writes only Optional.Present fields, into a map through
 * MapJsonWriter. Each brand is written as its name, and a present null publicId becomes an
 * explicit null. Reading an input throws IllegalStateException.
 */
package news

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.Brand
import unnamed.MediaInput
import unnamed.MediaInputAdapter

class MediaInputAdapterTest {
    @Test
    fun onlyPresentFieldsAreWritten() {
        val writer = MapJsonWriter()
        // The adapter writes fields only, so the test opens and closes the enclosing object
        // itself. root() then returns the finished map.
        writer.beginObject()
        MediaInputAdapter.toJson(
            writer,
            CustomScalarAdapters.Empty,
            MediaInput(brand = Optional.Present(listOf(Brand("cam", false))), publicId = Optional.Present(null)),
        )
        writer.endObject()
        assertEquals(mapOf("brand" to listOf("cam"), "publicId" to null), writer.root())
    }

    @Test(expected = IllegalStateException::class)
    fun inputCannotBeRead() {
        MediaInputAdapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8("{}")), CustomScalarAdapters.Empty)
    }
}
