/*
 * Builds a placeholder drawable around the brand icon, tinted with a color resolved once from the
 * optional color resource and passed along with the warm_grey_2 color resource.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import com.telsanex.caminteresse.R

class BrandLogoFactory(val context: Context, colorRes: Int?) {

    // resolved tint color, null when no color resource was given
    val tintColor: Int? = colorRes?.let { ContextCompat.getColor(context, it) }

    /**
     * Returns null when the icon cannot be loaded; without a tint color the icon keeps its own
     * colors.
     */
    fun createBrandDrawable(): PlaceholderDrawable? = ContextCompat.getDrawable(context, R.drawable.ic_brand)?.apply {
        tintColor?.let {
            setTint(it)
        }
    }?.let { ic ->
        PlaceholderDrawable(
            context,
            R.color.warm_grey_2,
            ic,
            0.5f,
            0.0f
        )
    }
}
