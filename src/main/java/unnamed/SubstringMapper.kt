/*
 * Function object that returns the source text's substring for an inclusive index range.
 */
package unnamed

import kotlin.ranges.IntRange

class SubstringMapper(source: CharSequence) : (IntRange) -> String {
    private val input = source

    override fun invoke(range: IntRange): String = input.substring(range)
}
