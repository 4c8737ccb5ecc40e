// Stands in for the Facebook SDK's merged comparator (obfuscated); kind 9 orders error reports
// newest first, those without a time last.
package unnamed

class ReportComparator(kind: Int) : Comparator<DataItem> {
    override fun compare(first: DataItem, second: DataItem): Int {
        val time = first.timestamp ?: return 1
        val other = second.timestamp ?: return -1
        return other.compareTo(time)
    }
}
