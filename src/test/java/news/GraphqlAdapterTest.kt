/*
 * Checks the generated Apollo JSON adapters through small round trips. read parses a string with
 * the object wrapper and empty custom scalar adapters, and write serialises a value into an okio
 * Buffer. Reading tolerates any field order, skips unknown fields, leaves absent nullable fields
 * null, and fails without __typename. Writing emits every field, with explicit nulls. Input
 * adapters write fixed content and refuse to read.
 */
package news

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.EqHomeAdapter
import unnamed.EqTypeInput
import unnamed.ImageAdapter
import unnamed.ImageFieldsAdapter
import unnamed.Point
import unnamed.PointAdapter
import unnamed.PublicIdPathAdapter
import unnamed.ResponseAdapter4
import unnamed.ResponseData
import unnamed.ResponseMessage
import unnamed.Url

class GraphqlAdapterTest {
    /**
     * obj() wraps the adapter so it also consumes the enclosing JSON object braces.
     */
    private fun <T> read(adapter: com.apollographql.apollo3.api.Adapter<T>, json: String): T =
        adapter.obj().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    private fun <T> write(adapter: com.apollographql.apollo3.api.Adapter<T>, value: T): String {
        val buffer = Buffer()
        // Closing the writer through use flushes it into the buffer before the text is read.
        BufferedSinkJsonWriter(buffer).use { adapter.obj().toJson(it, CustomScalarAdapters.Empty, value) }
        return buffer.readUtf8()
    }

    @Test
    fun readsFieldsInAnyOrderSkipsUnknownOnesAndLeavesAbsentOnesNull() {
        // "other" is unknown and skipped, and the missing title stays null.
        val image = read(ImageAdapter, """{"ratio":1.5,"other":[1],"__typename":"Image","url":"u"}""")
        assertEquals("Image", image.__typename)
        assertEquals("u", image.url)
        assertEquals(1.5, image.ratio!!, 0.0)
        assertEquals(null, image.title)

        // A nested point with only x gets a null y.
        val fields = read(ImageFieldsAdapter, """{"__typename":"Picture","focusPoint":{"x":0.25}}""")
        assertEquals(Point(0.25, null), fields.focusPoint)
    }

    @Test(expected = NullPointerException::class)
    fun missingTypenameThrows() {
        // With no __typename, reading the required field ends in NullPointerException.
        read(ImageAdapter, """{"title":"t"}""")
    }

    @Test
    fun writesEveryFieldWithExplicitNulls() {
        // Fields come out in a fixed order, and a null publicId is written as an explicit null
        // instead of being left out.
        assertEquals("""{"__typename":"Url","publicId":null,"path":"/a"}""", write(PublicIdPathAdapter, Url("Url", null, "/a")))
        assertEquals("""{"x":null,"y":2.0}""", write(PointAdapter, Point(null, 2.0)))
    }

    @Test
    fun responseDataReadsItsNestedMessageAndWritesAnAbsentOneAsNull() {
        assertEquals(ResponseData(ResponseMessage("ok")), read(ResponseAdapter4, """{"response":{"message":"ok"}}"""))
        // An empty object gives a null response.
        assertEquals(ResponseData(null), read(ResponseAdapter4, """{}"""))
        assertEquals("""{"response":null}""", write(ResponseAdapter4, ResponseData(null)))
    }

    @Test
    fun eqInputAlwaysWritesHomeAndCannotBeRead() {
        // EqTypeInput with no arguments writes "Home". Reading throws IllegalStateException, and
        // any other outcome fails through the AssertionError.
        assertEquals("""{"eq":"Home"}""", write(EqHomeAdapter, EqTypeInput()))
        try {
            read(EqHomeAdapter, """{"eq":"Home"}""")
            throw AssertionError("an input type was read")
        } catch (expected: IllegalStateException) {
        }
    }
}
