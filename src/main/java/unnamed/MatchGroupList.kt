/*
 * Presents the groups of a regex match as a read-only collection backed by the matcher of a
 * RegexMatchResult, building each MatchGroup when it is asked for.
 */
package unnamed

import kotlin.text.MatchGroup

class MatchGroupList(
        val matchResult: RegexMatchResult
) : AbstractCollection<MatchGroup?>(), MatchGroupCollection {
    /**
     * Group 0 is the whole match, so a pattern with two capturing groups gives a size of 3, and
     * the collection is never empty.
     */
    override val size: Int
        get()
        = matchResult.matcher.groupCount() + 1
    override fun contains(element: MatchGroup?): Boolean {
        return super.contains(
                element
        )
    }

    override fun isEmpty()
    : Boolean {
        return false
    }

    override fun get(index: Int): MatchGroup? {
        val matcher = matchResult.matcher
        val start = matcher.start(index)
        val end = matcher.end(index)
        val range = start until end
        // A negative start means the group did not take part in the match
        if (range.start >= 0) {
            val text = matcher.group(index)
            val matchGroup = MatchGroup(
                    text,
                    range
            )
            return matchGroup
        } else {
            return null
        }
    }

    override fun iterator(): Iterator<MatchGroup?> {
        // Iteration calls get lazily for each index, so groups that did not take part appear as
        // null entries.
        val groups = indices.asSequence().map { get(it) }
        val groupIterator = groups.iterator()
        return groupIterator
    }

}
