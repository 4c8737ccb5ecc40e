package unnamed

object ColorFormat {
    /** The colour as CSS writes it, "#RRGGBB", its alpha left out. */
    fun toHexString(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
