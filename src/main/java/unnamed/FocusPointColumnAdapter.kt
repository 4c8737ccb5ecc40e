/*
 * Turns a FocusPoint into "x,y" text for a column, for example x 0.5 and y 0.25 give "0.5,0.25".
 * Null stays null, and callers share instance.
 */
package unnamed

import com.telsanex.data.model.news.FocusPoint

class FocusPointColumnAdapter private constructor() : ColumnEncoder {
    /** "x,y" */
    override fun encode(value: Any?): Any? = (value as FocusPoint?)?.let { "${it.x},${it.y}" }

    companion object {
        @JvmField
        val instance = FocusPointColumnAdapter()
    }
}
