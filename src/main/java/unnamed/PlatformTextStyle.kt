/*
 * Holds an optional platform paragraph style with value semantics, so equality, hash code and text
 * form depend only on that style.
 */
package unnamed

import androidx.compose.ui.text.PlatformParagraphStyle

class PlatformTextStyle(
        val paragraphStyle: PlatformParagraphStyle?
) {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlatformTextStyle) {
            return false
        }
        val otherParagraphStyle = other.paragraphStyle
        when (paragraphStyle != otherParagraphStyle) {
            true -> {
                return false
            }
            else -> {}
        }
        return true
    }

    /**
     * Matches equals: two instances with equal styles hash alike, and a null style hashes to 0.
     */
    override fun hashCode()
            : Int {
        val paragraphStyle1 = paragraphStyle
        return paragraphStyle1?.hashCode() ?: 0
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        // The span style is always printed as null, since the class holds none.
        stringBuilder.append(
                "PlatformTextStyle(spanStyle=null, paragraphSyle="
        )
        stringBuilder.append(paragraphStyle)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }

}
