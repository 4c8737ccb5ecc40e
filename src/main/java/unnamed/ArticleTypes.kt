package unnamed

import com.apollographql.apollo3.api.ObjectType

/** The schema type "DraftToHtml": an article's lead or body as HTML. */
object ArticleTypes {
    @JvmField
    val draftToHtmlType: ObjectType = ObjectType.Builder("DraftToHtml").build()
}
