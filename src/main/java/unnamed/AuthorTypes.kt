package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The schema type "Author". */
object AuthorTypes {
    @JvmField
    val authorType: ObjectType = ObjectType.Builder("Author").build()
}
