/*
 * Writes and reads a Point as a JSON object with nullable numeric x and y fields.
 */
package unnamed

object PointAdapter : JsonAdapter<Point> {
    /**
     * Lookup order for selectName: index 0 is x and index 1 is y.
     */
    val FIELD_NAMES = listOf(
        "x",
        "y",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Point) {
        writer.name("x")
        Adapters.nullableAdapter2.toJson(writer, customScalarAdapters, value.x)
        writer.name("y")
        Adapters.nullableAdapter2.toJson(writer, customScalarAdapters, value.y)
    }

    /**
     * Reads names until selectName returns anything other than 0 or 1. Any field that never
     * appears stays null in the resulting Point.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Point {
        var x: Double? = null
        var y: Double? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> x = Adapters.nullableAdapter2.fromJson(reader, customScalarAdapters)
                1 -> y = Adapters.nullableAdapter2.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Point(
            x = x,
            y = y
        )
    }
}
