package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The account schema's Cdd type. */
object CddObject {
    @JvmField val META = ObjectType.Builder("Cdd").build()
}
