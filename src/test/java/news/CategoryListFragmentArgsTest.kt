/*
 * Checks the generated navigation args of the category list. fromBundle reads "categoryId" and
 * gives null when the key is missing. Equality and hash code depend only on categoryId, and two
 * null ids count as equal.
 */
package news

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CategoryListFragmentArgs

/**
 * Robolectric is needed because Bundle is an Android class with no JVM implementation.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryListFragmentArgsTest {
    @Test
    fun categoryIdIsReadFromTheBundleAndIsNullWhenAbsent() {
        val args = CategoryListFragmentArgs.fromBundle(Bundle().apply { putString("categoryId", "c1") })
        assertEquals("c1", args.categoryId)
        assertNull(CategoryListFragmentArgs.fromBundle(Bundle()).categoryId)
    }

    @Test
    fun equalityDependsOnCategoryIdOnly() {
        assertEquals(CategoryListFragmentArgs(null), CategoryListFragmentArgs(null))
        assertEquals(CategoryListFragmentArgs("a").hashCode(), CategoryListFragmentArgs("a").hashCode())
        assertNotEquals(CategoryListFragmentArgs("a"), CategoryListFragmentArgs("b"))
    }
}
