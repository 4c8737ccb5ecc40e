package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The account schema's LoginResponse type. */
object LoginResponseObject {
    @JvmField val META = ObjectType.Builder("LoginResponse").build()
}
