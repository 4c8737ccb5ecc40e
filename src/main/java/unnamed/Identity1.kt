package unnamed

/** Pairs a stream's value with the latest value of the relay it is combined with. */
class Identity1 : (Any, Any) -> Pair<Any, Any> {
    override fun invoke(value: Any, latest: Any): Pair<Any, Any> = value to latest
}
