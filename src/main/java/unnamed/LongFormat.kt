package unnamed

/** The custom scalar of an article's dates, under the name the article selections use. */
object LongFormat {
    @JvmField
    val type = InstantSerializers.INSTANT_DESCRIPTOR
}
