/*
 * ViewFlipper that switches between two animation pairs by direction. showNext uses the animations
 * the superclass set up at construction, and showPrevious uses a reverse pair read from
 * FlipperAttrs.
 */
package com.torvito.android.v4.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import unnamed.FlipperAttrs

class ReversableViewFlipper @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    ViewFlipper(context, attrs) {
    private var reverseOutAnimation: Animation? = null
    private var reverseInAnimation: Animation? = null
    /**
     * Captured after the ViewFlipper constructor has run, so these hold whatever animations it
     * applied from the attributes.
     */
    private val defaultOutAnimation = outAnimation
    private val defaultInAnimation = inAnimation

    init {
        context?.let {ctx->
            attrs?.let { attr->
                val array = ctx.obtainStyledAttributes(attr, FlipperAttrs.STYLEABLE)
                // Index 1 fills reverseOutAnimation and index 0 fills reverseInAnimation. A zero
                // resource id means the attribute is unset and leaves that animation null, so
                // going back then plays none.
                val slideLeftIn = array.getResourceId(1, 0)
                if (slideLeftIn != 0) reverseOutAnimation = AnimationUtils.loadAnimation(ctx, slideLeftIn)
                val slideLeftOut = array.getResourceId(0, 0)
                if (slideLeftOut != 0) reverseInAnimation = AnimationUtils.loadAnimation(ctx, slideLeftOut)
                array.recycle()
            }
        }
    }

    /**
     * true restores the default pair and false applies the reverse pair. Each setter runs only
     * when the animation actually differs.
     */
    fun setReversed(reversed: Boolean) {
        if (reversed) {
            if (inAnimation != defaultInAnimation) {
                inAnimation = defaultInAnimation
            }
            if (outAnimation != defaultOutAnimation) {
                outAnimation = defaultOutAnimation
            }
        } else {
            if (inAnimation != reverseInAnimation) {
                inAnimation = reverseInAnimation
            }
            if (outAnimation != reverseOutAnimation) {
                outAnimation = reverseOutAnimation
            }
        }
    }

    override fun showNext() {
        setReversed(true)
        super.showNext()
    }

    override fun showPrevious() {
        setReversed(false)
        super.showPrevious()
    }
}
