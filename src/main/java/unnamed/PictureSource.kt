/*
 * A picture's URL, URL template, ratio and focus point, each nullable.
 */
package unnamed

import com.telsanex.data.model.news.FocusPoint

interface PictureSource {
    val picUrl: String?
    val picUrlTemplate: String?
    val ratio: Float?
    val focusPoint: FocusPoint?
}
