/*
 * Holds one row of a transparency report. The row's root is a LinearLayout, and it contains a
 * label, a reason radio button and a free-text input.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.telsanex.caminteresse.R

class TransparencyReportItemBinding(
    private val rootView: LinearLayout,
    val label: TextView,
    val otherReasonInput: EditText,
    val reasonButton: RadioButton,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Throws ClassCastException when view is not a LinearLayout, and NullPointerException when
         * any of the three ids is absent under it.
         */
        fun bind(view: View): TransparencyReportItemBinding = TransparencyReportItemBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.label)!!,
            view.findViewById<EditText>(R.id.otherReasonInput)!!,
            view.findViewById<RadioButton>(R.id.reasonButton)!!,
        )
    }
}
