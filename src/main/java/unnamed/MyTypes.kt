package unnamed

/** The schema type "Tag". */
object MyTypes {
    @JvmField
    val companion = SchemaTypeRef("Tag")
}
