/*
 * Decodes one JSON primitive through the tree decoder by exposing a single fixed tag that resolves
 * to the wrapped value.
 */
package unnamed

class JsonPrimitiveDecoder(
    json: AbstractJsonFormat,
    @JvmField val value: JsonElement
) : JsonTreeDecoder(json) {

    init {
        // The tag pushed here is the only one that currentElement(tag) accepts.
        tagStack.add("primitive")
    }

    override fun currentElement(tag: String): JsonElement {
        // The check uses reference equality, so a tag passes only when it is the same string
        // instance.
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return value
    }

    override fun currentElement(): JsonElement {
        return value
    }

    /**
     * Always 0, because the wrapped value is the only element.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return 0
    }
}
