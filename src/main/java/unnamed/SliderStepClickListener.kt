/*
 * Click handler that moves a text-size slider one step up (mode 0) or down (any other mode). It
 * writes the new size to the presenter's store, not to the slider itself.
 */
package unnamed

import android.view.View

class SliderStepClickListener(owner: TextSizeDialogPresenter, @JvmField val mode: Int) : View.OnClickListener {
    @JvmField
    val owner: DialogPresenter = owner

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val presenter = owner as TextSizeDialogPresenter
                val value = presenter.slider.value
                val slider = presenter.slider
                val newValue = slider.stepSize + value
                // The upper bound is inclusive. Example: value 16, step 2 and valueTo 18 store 18;
                // at 18 the next click computes 20 and does nothing.
                if (newValue <= slider.valueTo) {
                    presenter.state.store.setTextSize(newValue)
                }
            }
            else -> {
                val presenter = owner as TextSizeDialogPresenter
                val value = presenter.slider.value
                val slider = presenter.slider
                val newValue = value - slider.stepSize
                // The lower bound is inclusive too, so a step that lands exactly on valueFrom is
                // stored.
                if (newValue >= slider.valueFrom) {
                    presenter.state.store.setTextSize(newValue)
                }
            }
        }
    }
}
