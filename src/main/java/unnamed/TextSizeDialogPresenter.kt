/*
 * Binds the dialog's slider to the stored text size in both directions. A move made by the user is
 * written through the store. While the dialog is shown, the store's change flow, turned into
 * LiveData, moves the slider. The up and down buttons share SliderStepClickListener, told apart by
 * 0 and 1.
 */
package unnamed

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.google.android.material.slider.Slider
import com.telsanex.caminteresse.R

/**
 * The article text-size dialog: a slider between the smallest and largest sizes, with a button
 * each side stepping it down and up. Each change is written to the reading settings at once.
 */
class TextSizeDialogPresenter(private val activity: AppCompatActivity) : DialogPresenter {
    val state = NewsSettings(activity)
    private val view = LayoutInflater.from(activity).inflate(R.layout.dialog_text_size, null)
    val slider: Slider = ViewCompat.requireViewById(view, R.id.textSizeSlider)
    var dialog: AlertDialog? = null
    private val textSize = state.store.changes().asLiveData()
    private val textSizeObserver = Observer<Float> {
        // A stored size outside 12..24, say 30, shows as 24, because the slider only spans that
        // range.
        slider.value = it.coerceIn(TextSizeStore.MIN_SIZE, TextSizeStore.MAX_SIZE)
    }

    init {
        slider.valueFrom = TextSizeStore.MIN_SIZE
        slider.valueTo = TextSizeStore.MAX_SIZE
        slider.stepSize = TextSizeStore.STEP
        // fromUser skips the observer's own updates to the slider, so they aren't written back.
        slider.addOnChangeListener { _, value, fromUser -> if (fromUser) state.store.setTextSize(value) }
        ViewCompat.requireViewById<android.view.View>(view, R.id.textSizeUpBtn).setOnClickListener(SliderStepClickListener(this, 0))
        ViewCompat.requireViewById<android.view.View>(view, R.id.textSizeDownBtn).setOnClickListener(SliderStepClickListener(this, 1))
    }

    override fun show() {
        // Observing starts at show, and the dismiss listener removes the observer, so updates
        // follow only while the dialog is open.
        textSize.observe(activity, textSizeObserver)
        dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.modify_text_size)
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { textSize.removeObserver(textSizeObserver) }
            .show()
    }
}
