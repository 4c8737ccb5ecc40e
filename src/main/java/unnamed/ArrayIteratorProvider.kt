package unnamed

internal class ArrayIteratorProvider : AbstractLambda, () -> Iterator<Any?> {
    /**
     * Called each time an iterator over values is needed.
     */
    override fun invoke(): Iterator<Any?> {
        return AdJsonParser.toIterator(values)
    }

    @JvmField
    val values: Array<Any?>

    constructor(values: Array<Any?>) : super(0) {
        this.values = values
    }
}
