package unnamed

import java.util.regex.Matcher

import kotlin.text.MatchResult

class RegexMatchResult(
        @JvmField val matcher: Matcher,
        @JvmField val input: CharSequence) : MatchResult {

    @JvmField
    var groupValuesCache: GroupValueList? = null

    @JvmField
    val groupCollection: MatchGroupList = MatchGroupList(this)

    override val groups: MatchGroupCollection get() = groupCollection

    override val range: IntRange get() = matcher.start() until matcher.end()

    /**
     * Lazily created list of the matched group values.
     */
    override val groupValues: List<String>
        get() {
            if (groupValuesCache == null) {
                groupValuesCache = GroupValueList(this)
            }
            return groupValuesCache!!
        }

    /**
     * The string matched by this result.
     */
    override val value: String
        get() = matcher.group()

    /**
     * Returns the next match in the input, stepping one character past an empty match, or `null` if there is none.
     */
    override fun next(): RegexMatchResult? {
        // After an empty match, start one character further on so the same empty match is not
        // found again.
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        // A start equal to the input length is allowed, because an empty match can still occur at
        // the very end.
        if (nextIndex > input.length)
            return null

        // A new matcher over the same input, so this result's groups stay as they were.
        val nextMatcher: Matcher = matcher.pattern().matcher(input)

        return if (nextMatcher.find(nextIndex)){
            RegexMatchResult(nextMatcher, input)
        }else
            null
    }
}
