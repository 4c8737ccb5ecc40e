/*
 * Holds the optional category id for a category list screen, rebuilt from a Bundle by fromBundle
 * and compared by that id alone in equals and hashCode.
 */
package unnamed

import android.os.Bundle

class CategoryListFragmentArgs(
  val categoryId: String?,
) : ScreenArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CategoryListFragmentArgs) return false

    if (categoryId != other.categoryId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = categoryId?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "CategoryListFragmentArgs(categoryId=$categoryId)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoryListFragmentArgs {
      // The class loader is set before any read so the bundle unpacks with this class's loader.
      bundle.classLoader = CategoryListFragmentArgs::class.java.classLoader
      val __categoryId : String?
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getString("categoryId")
      } else {
        __categoryId = null
      }
      return CategoryListFragmentArgs(__categoryId)
    }
  }
}
