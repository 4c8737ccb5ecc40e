/*
 * Adapter for a report dialog. Position 0 is a header message, and each later position is a radio
 * button for one reason string. The reason whose text matches the "other" string also shows a text
 * input when it is checked. Checked states are kept by reason text in a map that starts all false,
 * and the change listeners receive this adapter. The dialog's positive button is enabled only
 * while otherText is non-empty, and this is checked when the "other" row is bound while checked.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton

import com.telsanex.caminteresse.R

class TransparencyReportAdapter(private val context: Context): BaseAdapter() {
    /**
     * The list order sets the rows: position p shows contentList[p - 1], so position 1 is the
     * layout issue.
     */
    val contentList = arrayListOf(
        context.getString(R.string.sas_transparencyreport_reason_layout_issue),
        context.getString(R.string.sas_transparencyreport_reason_missing_ad),
        context.getString(R.string.sas_transparencyreport_reason_undesirable_ad),
        context.getString(R.string.sas_transparencyreport_reason_malicious_ad),
        context.getString(R.string.sas_transparencyreport_reason_other)
    )

    /**
     * The keys are the displayed strings, so two reasons with identical text would share one
     * entry.
     */
    val checkedStates: HashMap<String, Boolean> by lazy {
        HashMap<String, Boolean>().apply {
            contentList.forEach { content -> put(content, false)}
        }
    }

    val radioButtons: ArrayList<RadioButton> = ArrayList()
    var otherText = ""
    var dialog: AlertDialog? = null

    /**
     * Five reasons plus the header give 6 rows.
     */
    override fun getCount(): Int = contentList.size + 1 // for adding the header

    override fun getItem(position: Int): Any? = ""

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Binds to a recycled view when one is given, otherwise to a freshly inflated one.
        val rows = if (convertView == null) {
            val view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_transparency_report_item, parent, false)
            TransparencyReportItemBinding.bind(view)
        }
        else {
            TransparencyReportItemBinding.bind(convertView)
        }
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.alert_dialog_transparency_report_item, parent, false)
        val text = rows.label
        val editText = rows.otherReasonInput
        val radioButton = rows.reasonButton
        if (position == HEADER_TYPE) {
            (radioButton as RadioButton).visibility = View.GONE
            (editText as EditText).visibility = View.GONE
            text?.setText(R.string.sas_transparencyreport_dialog_report_message)
        } else {
            val content = contentList[position - 1]

            (radioButton as RadioButton).apply {
                // The old listener is removed first so that setting isChecked on a recycled row
                // does not fire it.
                setOnCheckedChangeListener(null)
                visibility = View.VISIBLE
                // Every contentList entry is put into the map when it is first built, so !! finds
                // a value for each row.
                isChecked = checkedStates[content]!!
                setOnCheckedChangeListener(ReasonCheckedChangeListener(2, this@TransparencyReportAdapter, content))
            }
            // Add buttons
            radioButtons.add(radioButton)

            // The "other" reason is recognised by comparing its displayed text.
            if (content == context.getString(R.string.sas_transparencyreport_reason_other)) {
                if (checkedStates[content]!!) {
                    // If the dialog is not yet set, the button state is left unchanged.
                    dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = otherText.isNotEmpty()
                    (editText as EditText).apply {
                        visibility = View.VISIBLE
                        addTextChangedListener(
                            OtherReasonTextWatcher(this@TransparencyReportAdapter, 3)
                        )
                        setOnFocusChangeListener(OtherReasonFocusListener(this@TransparencyReportAdapter, 2))
                    }
                }
                else {
                    (editText as EditText).visibility = View.GONE
                }
            }
            else {
                (editText as EditText).visibility = View.GONE
            }
            text?.text = content
        }
        // The item layout's root must be a LinearLayout, or this cast throws.
        return rows.root as LinearLayout
    }

    companion object {
        const val HEADER_TYPE = 0
    }
}
