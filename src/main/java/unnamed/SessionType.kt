package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The root type of the account API's session queries. */
object SessionType {
    val type: ObjectType = ObjectType.Builder("Query").build()
}
