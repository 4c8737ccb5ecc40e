/*
 * Declares a fixed list of six vd1 user field entries. id and __typename wrap StringTypes.type
 * with FieldArgs.notNullType, while the other four use StringTypes.type directly, and every entry
 * passes null plus three empty lists.
 */
package unnamed

object UserFieldDefinitions {

    @JvmField
    val userFields = listOf(
        vd1("id", FieldArgs.notNullType(StringTypes.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        vd1("name", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        vd1("firstName", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        vd1("lastName", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        vd1("avatarUrl", StringTypes.type, null, emptyList(), emptyList(), emptyList()),
        vd1("__typename", FieldArgs.notNullType(StringTypes.type, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()),
    )
}
