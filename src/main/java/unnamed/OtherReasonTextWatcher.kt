package unnamed

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the typed other reason in the adapter; Send is enabled only while it is not empty.
 */
class OtherReasonTextWatcher(
    private val adapter: TransparencyReportAdapter,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        adapter.otherText = s?.toString().orEmpty()
        adapter.dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = adapter.otherText.isNotEmpty()
    }
}
