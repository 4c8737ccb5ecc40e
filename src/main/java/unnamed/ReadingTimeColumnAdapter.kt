package unnamed

class ReadingTimeColumnAdapter private constructor() {
    companion object {
        @JvmField
        val instance = ReadingTimeColumnAdapter()
    }
}
