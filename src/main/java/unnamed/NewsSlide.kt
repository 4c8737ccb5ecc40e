package unnamed

import com.telsanex.data.model.news.FocusPoint

/** An article's slideshow: the address of its page ([link]) and its slides, pictured by the first slide. */
class NewsSlide(
    val link: String?,
    val items: List<Slideshow>,
    override val picUrl: String?,
    override val picUrlTemplate: String?,
    override val ratio: Float?,
    override val focusPoint: FocusPoint?,
) : PictureSource
