/*
 * Keeps the underlying properties of a multi-field value class as an ordered list of name-type
 * pairs, plus a map for lookup by name. b returns the list in its original order, and a checks
 * whether a name is present.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

class MultiFieldValueClassRepresentation(
    val underlyingPropertyNamesToTypes: ArrayList<Pair<Name, Any?>>,
) : soa() {

    val propertyTypesByName: Map<Name, Any?> =
        underlyingPropertyNamesToTypes.toMap()

    /**
     * toMap keeps only the last pair for a repeated name, so the map comes out smaller than the
     * list exactly when two properties share a name.
     */
    init {
        require(propertyTypesByName.size == underlyingPropertyNamesToTypes.size) {
            "Some properties have the same names"
        }
    }

    override fun b(): List<Pair<Name, Any?>> = underlyingPropertyNamesToTypes

    override fun a(name: Name): Boolean = propertyTypesByName.containsKey(name)

    override fun toString(): String =
        "MultiFieldValueClassRepresentation(underlyingPropertyNamesToTypes=" + underlyingPropertyNamesToTypes + ')'
}
