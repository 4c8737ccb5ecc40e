package unnamed

class RatioColumnAdapter private constructor() {
    companion object {
        @JvmField
        val instance = RatioColumnAdapter()
    }
}
