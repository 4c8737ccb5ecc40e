package unnamed

import com.apollographql.apollo3.api.ObjectType

/** A GraphQL object type of the schema, as the compiled selections read it. */
class SchemaTypeRef(name: String) {
    private val objectType: ObjectType = ObjectType.Builder(name).build()

    fun type(): ObjectType = objectType

    fun namedType(): ObjectType = objectType
}
