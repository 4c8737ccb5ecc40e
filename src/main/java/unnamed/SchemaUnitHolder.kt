package unnamed

/** SQLDelight's QueryResult.Companion under its shrunk name; unit is what a schema step's result holds. */
object SchemaUnitHolder {
    val unit: Unit = Unit

    val instance: SchemaUnitHolder
        get() = this
}
