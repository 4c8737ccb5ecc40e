package unnamed

/** The schema type "DocumentConnection": the related documents of an article and their count. */
object RelatedDocumentsType {
    @JvmField
    val companion = SchemaTypeRef("DocumentConnection")
}
