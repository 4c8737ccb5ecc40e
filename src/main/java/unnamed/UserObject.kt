package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The account schema's User type. */
object UserObject {
    @JvmField val META = ObjectType.Builder("User").build()
}
