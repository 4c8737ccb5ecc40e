package unnamed

/** The schema type "DocumentEdge": one related document of an article. */
object DocumentEdgeType {
    @JvmField
    val companion = SchemaTypeRef("DocumentEdge")
}
