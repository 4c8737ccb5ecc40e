package unnamed

import androidx.compose.ui.text.Paragraph as sb7

/**
 * Represents a single paragraph and its information.
 *
 * @property paragraph The paragraph.
 * @property startIndex Start index of this paragraph.
 * @property endIndex End index of this paragraph.
 * @property startLineIndex Index of the first line of this paragraph.
 * @property endLineIndex Index of the last line of this paragraph.
 * @property top Top y offset.
 * @property bottom Bottom y offset.
 */
data class ParagraphInfo(
    val paragraph: sb7,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float
) {
    /**
     * Clamps [offset] into this paragraph's range and makes it relative to [startIndex].
     */
    fun coerceToLineOffset(offset: Int) = offset.coerceIn(startIndex, endIndex) - startIndex
}
