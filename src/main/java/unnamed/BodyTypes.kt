package unnamed

/** The schema type "Body": an article's body. */
object BodyTypes {
    @JvmField
    val companion = SchemaTypeRef("Body")
}
