/*
 * Wraps NewsRepository's newsItemMapper as a 21-argument function object whose parameters are all
 * Any?. invoke casts each argument to the type expected at its position and forwards it to
 * mapToNewsItem, which calls NewsRepository.createNewsItem. The xj3 superclass receives the arity
 * 21, the receiver, the owner class, the name and the JVM descriptor of the target.
 */
package unnamed

import com.telsanex.data.model.news.FocusPoint
import com.telsanex.data.model.news.NewsItem

import java.time.OffsetDateTime

import kotlin.jvm.functions.Function21

class NewsItemMapperFunction(receiver: Any?, val kind: Int) : xj3(
    21,
    receiver,
    NewsRepository::class.java,
    "newsItemMapper",
    "newsItemMapper(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/time/OffsetDateTime;Ljava/lang/String;Ljava/lang/String;FLcom/telsanex/data/model/news/FocusPoint;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/Long;Ljava/lang/String;Ljava/lang/String;ZLjava/lang/Boolean;Ljava/lang/String;Ljava/lang/String;Z)Lcom/telsanex/data/model/news/NewsItem;",
    0
), Function21<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Position alone decides the cast, and the parameter names do not match the types. Argument 1
     * and argument 10 may be any Number, narrowed to Long and Float. Argument 7 must be an
     * OffsetDateTime, and arguments 17 and 21 must be non-null Booleans. A null or wrongly typed
     * value in a non-nullable position throws before mapping starts.
     */
    override fun invoke(
        id: Any?, title: Any?, subtitle: Any?, shortTitle: Any?, chapoText: Any?,
        chapoBigtitle: Any?, chapoStandfirst: Any?, url: Any?, cropUrl: Any?, focalPointAbsoluteX: Any?,
        focalPointAbsoluteY: Any?, holderSource: Any?, holderSourceUrl: Any?, holderAuthor: Any?,
        holderAuthorUrl: Any?, holderRank: Any?, thumbCropAbsoluteWidth: Any?, thumbCropAbsoluteHeight: Any?,
        thumbUrl: Any?, postIt: Any?, cxenseRef: Any?
    ): NewsItem = mapToNewsItem(
        (id as Number).toLong(), title as String, subtitle as String?, shortTitle as String?,
        chapoText as String?, chapoBigtitle as String?, chapoStandfirst as OffsetDateTime, url as String?,
        cropUrl as String?, (focalPointAbsoluteX as Number).toFloat(), focalPointAbsoluteY as FocusPoint?,
        holderSource as String?, holderSourceUrl as Int?, holderAuthor as Long?,
        holderAuthorUrl as String?, holderRank as String?, thumbCropAbsoluteWidth as Boolean,
        thumbCropAbsoluteHeight as Boolean?, thumbUrl as String?, postIt as String?,
        cxenseRef as Boolean
    )

    /**
     * The parameter order and types match the descriptor string given to xj3, so the descriptor,
     * this signature and the casts in invoke must change together.
     */
    fun mapToNewsItem(
        id: Long, title: String, subtitle: String?, shortTitle: String?, chapoText: String?,
        chapoBigtitle: String?, chapoStandfirst: OffsetDateTime, url: String?, cropUrl: String?,
        focalPointAbsoluteX: Float, focalPointAbsoluteY: FocusPoint?, holderSource: String?,
        holderSourceUrl: Int?, holderAuthor: Long?, holderAuthorUrl: String?, holderRank: String?,
        thumbCropAbsoluteWidth: Boolean, thumbCropAbsoluteHeight: Boolean?, thumbUrl: String?,
        postIt: String?, cxenseRef: Boolean
    ): NewsItem {
        return NewsRepository.createNewsItem(
            b as NewsRepository,
            id, title, subtitle, shortTitle, chapoText, chapoBigtitle, chapoStandfirst, url,
            cropUrl, focalPointAbsoluteX, focalPointAbsoluteY, holderSource, holderSourceUrl,
            holderAuthor, holderAuthorUrl, holderRank, thumbCropAbsoluteWidth,
            thumbCropAbsoluteHeight, thumbUrl, postIt, cxenseRef
        )
    }
}
