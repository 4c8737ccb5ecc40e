/*
 * Reads plain maps through `MapJsonReader` into the slideshows data, and writes it back with
 * `MapJsonWriter`, to check the `SlideshowsAdapter` and `EdgesAdapter` rules. `read()` opens the
 * outer object before `fromJson` and closes it after, because the adapter reads the fields of an
 * object that is already open. The round-trip test compares the written map with the input,
 * including a null entry in the edge list. The other tests fix which missing values give null and
 * which make the read throw.
 */
package slideshow

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.EdgesAdapter
import unnamed.SlideshowsAdapter

class SlideshowsAdapterTest {

    /**
     * One edge as the adapter reads it; `slug` is null, so the round trip also checks that a null
     * field is written back as a key with null rather than dropped.
     */
    private val edge = mapOf(
        "__typename" to "SlideshowEdge",
        "cursor" to "c1",
        "item" to mapOf("__typename" to "Slideshow", "id" to "7", "title" to "Tour", "slug" to null),
    )

    private fun read(map: Map<String, Any?>) =
        MapJsonReader(map).run {
            beginObject()
            SlideshowsAdapter.fromJson(this, CustomScalarAdapters.Empty).also { endObject() }
        }

    @Test
    fun readsEdgesKeepingNullEntriesAndWritesThemBack() {
        val data = read(mapOf("slideshows" to mapOf("edges" to listOf(edge, null))))
        val edges = data.edges!!.edges
        assertEquals(2, edges.size)
        assertEquals("c1", edges[0]!!.cursor)
        assertEquals("7", edges[0]!!.item!!.id)
        // A null entry in the edges list is kept in place as null, so the list still has two
        // entries.
        assertNull(edges[1])

        val writer = MapJsonWriter()
        writer.beginObject()
        SlideshowsAdapter.toJson(writer, CustomScalarAdapters.Empty, data)
        writer.endObject()
        assertEquals(mapOf("slideshows" to mapOf("edges" to listOf(edge, null))), writer.root())
    }

    @Test
    fun nullSlideshowsGiveNullEdges() {
        assertNull(read(mapOf("slideshows" to null)).edges)
    }

    @Test(expected = NullPointerException::class)
    fun missingEdgesListThrows() {
        // `EdgesAdapter` is run on an empty object; the absent edges list counts as required, so
        // the read fails with `NullPointerException`.
        MapJsonReader(mapOf<String, Any?>()).run {
            beginObject()
            EdgesAdapter.fromJson(this, CustomScalarAdapters.Empty)
        }
    }

    @Test(expected = NullPointerException::class)
    fun edgeWithoutCursorThrows() {
        // `edge - "cursor"` removes that key, so the cursor is missing; the whole read must fail
        // rather than give an edge with a null cursor.
        read(mapOf("slideshows" to mapOf("edges" to listOf(edge - "cursor"))))
    }
}
