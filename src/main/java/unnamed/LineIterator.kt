package unnamed

import java.io.BufferedReader

/** Reads the lines of a type-3 [SwitchSequence]'s reader, one per item, until the end. */
class LineIterator(sequence: SwitchSequence) : Iterator<Any?> {
    private val reader = sequence.source as BufferedReader
    private var nextLine: String? = null
    private var done = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !done) {
            nextLine = reader.readLine()
            if (nextLine == null) done = true
        }
        return nextLine != null
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val line = nextLine
        nextLine = null
        return line
    }
}
