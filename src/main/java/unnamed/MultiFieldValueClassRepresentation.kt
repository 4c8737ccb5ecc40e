package unnamed

class MultiFieldValueClassRepresentation(
    val underlyingPropertyNamesToTypes: ArrayList<Pair<v96, Any?>>,
) : soa() {

    val propertyTypesByName: Map<v96, Any?> =
        underlyingPropertyNamesToTypes.toMap()

    /**
     * toMap keeps one entry per name, so a smaller map means a repeated name, and construction
     * throws IllegalArgumentException.
     */
    init {
        require(propertyTypesByName.size == underlyingPropertyNamesToTypes.size) {
            "Some properties have the same names"
        }
    }

    override fun b(): List<Pair<v96, Any?>> = underlyingPropertyNamesToTypes

    override fun a(name: v96): Boolean = propertyTypesByName.containsKey(name)

    override fun toString(): String =
        "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + underlyingPropertyNamesToTypes + ')'
}
