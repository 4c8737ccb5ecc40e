package unnamed

import com.telsanex.caminteresse.R

/** ReversableViewFlipper's attributes: 0 is the reverse-in animation, 1 the reverse-out one. */
object FlipperAttrs {
    val STYLEABLE: IntArray = R.styleable.ReversableViewFlipper
}
