/*
 * Describes a JSON array for serialization. Each member it overrides except the serial name is
 * forwarded to a collection descriptor built around the JSON element descriptor. The array
 * therefore reports that collection's kind, elements, nullability and annotations under its own
 * name.
 */
package unnamed

class JsonArrayDescriptor : Descriptor {
    @JvmField
    val delegate: Descriptor = CollectionDescriptor(JsonElementSerializerHolder.INSTANCE.getDescriptor(), 1)

    override val serialName: String
        get() = SERIAL_NAME

    override val isNullable: Boolean
        get() = delegate.isNullable

    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

    override val kind: DescriptorKind
        get() = delegate.kind

    override val annotations: List<Annotation>
        get() = delegate.annotations

    override val isInline: Boolean
        get() = delegate.isInline

    override val elementsCount: Int
        get() = delegate.elementsCount

    override fun getElementName(index: Int): String = delegate.getElementName(index)

    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): Descriptor = delegate.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)

    companion object {
        @JvmField
        val INSTANCE: JsonArrayDescriptor = JsonArrayDescriptor()

        @JvmField
        val SERIAL_NAME: String = "kotlinx.serialization.json.JsonArray"
    }
}
