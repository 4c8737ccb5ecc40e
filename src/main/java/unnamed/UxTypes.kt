package unnamed

/** The schema type "Qualifier": a label of an article (premium, partner...). */
object UxTypes {
    @JvmField
    val companion = SchemaTypeRef("Qualifier")
}
