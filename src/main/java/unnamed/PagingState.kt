/*
 * Value type for paging state, compared field by field on pages, anchorPosition, config and
 * leadingPlaceholderCount.
 */
package unnamed

import androidx.paging.PagingConfig as pd2

class PagingState(val pages: List<*>, val anchorPosition: Int?, val config: pd2, val leadingPlaceholderCount: Int) {
  override fun equals(other: Any?): Boolean =
    other is PagingState && pages == other.pages && anchorPosition == other.anchorPosition &&
      config == other.config && leadingPlaceholderCount == other.leadingPlaceholderCount

  /**
   * The hash is the plain sum of the parts, a null anchor counting 0, so equal states hash alike;
   * with the other parts equal, anchor 3 with 5 leading placeholders and anchor 5 with 3 give the
   * same sum.
   */
  override fun hashCode(): Int =
    pages.hashCode() + (anchorPosition?.hashCode() ?: 0) + config.hashCode() + leadingPlaceholderCount

  override fun toString(): String =
    "PagingState(pages=$pages, anchorPosition=$anchorPosition, config=$config, leadingPlaceholderCount=$leadingPlaceholderCount)"
}
