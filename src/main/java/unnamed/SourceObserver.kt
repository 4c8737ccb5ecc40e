package unnamed

/** What a [MergedLiveValue] does with each value of one of its sources. */
fun interface SourceObserver<in V> {
    fun onChanged(value: V)
}
