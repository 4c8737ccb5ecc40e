/*
 * A tagged span from start to end carrying any item. The constructor rejects start greater than
 * end, and the three-argument form uses an empty tag.
 */
package unnamed

public class Range {
    public val tag: String
    public val start: Int
    public val end: Int
    public val item: Any?

    public constructor(tag: String, start: Int, end: Int, item: Any?) {
        this.tag = tag
        this.start = start
        this.end = end
        this.item = item

        // Equal bounds pass, so (3, 3) is accepted, while (5, 2) throws.
        if (start > end) {
            throw IllegalArgumentException("Reversed range is not supported".toString())
        }
    }

    public constructor(start: Int, end: Int, item: Any?) : this("", start, end, item)

    /**
     * Two ranges are equal only when item, start, end and tag all match; item uses its own equals.
     */
    @Override
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Range) return false

        if (item != other.item) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (tag != other.tag) return false

        return true
    }

    @Override
    public override fun hashCode(): Int {
        // Hashes the same four fields, so equal ranges hash alike; a null item adds 0.
        var result = item?.hashCode() ?: 0
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }

    @Override
    public override fun toString(): String {
        return "Range(item=$item, start=$start, end=$end, tag=$tag)"
    }
}
