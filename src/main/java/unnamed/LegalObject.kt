package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The account schema's Legal type. */
object LegalObject {
    @JvmField val META = ObjectType.Builder("Legal").build()
}
