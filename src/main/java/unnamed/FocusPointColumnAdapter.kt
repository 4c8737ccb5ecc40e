package unnamed

class FocusPointColumnAdapter private constructor() {
    companion object {
        @JvmField
        val instance = FocusPointColumnAdapter()
    }
}
