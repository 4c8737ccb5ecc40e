/*
 * Checks that JpgFileFilter accepts lower-case ".jpg" pages by name only, rejecting "_thumb.jpg",
 * upper case and other extensions, while "cover_thumb2.jpg" passes.
 */
package kiosk

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.JpgFileFilter

class JpgFileFilterTest {

    @Test
    fun acceptsOnlyLowerCaseJpgPagesThatAreNotThumbnails() {
        val filter = JpgFileFilter()
        val names = listOf("3.jpg", "3_thumb.jpg", "3.JPG", "3.pdf", "cover_thumb2.jpg")
        assertEquals(listOf("3.jpg", "cover_thumb2.jpg"), names.filter { filter.accept(File(it)) })
    }
}
