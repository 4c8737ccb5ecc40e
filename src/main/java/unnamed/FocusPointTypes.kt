package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The schema's FocusPoint object type. */
object FocusPointTypes {
    @JvmField val type: ObjectType = ObjectType.Builder("FocusPoint").build()
}
