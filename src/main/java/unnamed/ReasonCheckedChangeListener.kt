package unnamed

import android.app.AlertDialog
import android.widget.CompoundButton

/**
 * Checking a reason of the report dialog unchecks the others; the list is then redrawn so that
 * the other-reason input shows or hides. Send is enabled for a checked reason, for "other" only
 * once its text is typed.
 */
class ReasonCheckedChangeListener(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val adapter: TransparencyReportAdapter,
    private val content: String,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        adapter.checkedStates.keys.forEach { adapter.checkedStates[it] = it == content }
        adapter.radioButtons.filter { it !== button }.forEach { it.isChecked = false }
        val other = adapter.contentList.last()
        adapter.dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
            content != other || adapter.otherText.isNotEmpty()
        adapter.notifyDataSetChanged()
    }
}
