/*
 * Builds one clickable text row for each ContactAction at runtime inside the contactActions
 * layout, and closes itself when the form it launched reports success.
 */
package com.telsanex.contact.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.telsanex.caminteresse.R
import unnamed.ClickHandler
import unnamed.ContactAction
import unnamed.ContactFormListener
import unnamed.ContactFormState

/** The contact screen: the subjects to write about; each opens the form, and a sent form closes it. */
class ContactActivity : AppCompatActivity(), ContactFormListener {
    /**
     * Registered as a field initializer, before the activity is created, as activity result
     * registration requires. Any result other than RESULT_OK leaves the screen open.
     */
    val formLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        val rows = requireViewById<LinearLayout>(R.id.contactActions)
        val padding = resources.getDimensionPixelSize(R.dimen.contact_row_padding)
        for (action in ContactAction.entries) {
            val row = TextView(this)
            row.setText(action.title)
            row.setPadding(0, padding, 0, padding)
            // Each row gets its own ContactFormState for its action, with this activity as the
            // form listener.
            row.setOnClickListener(ClickHandler(12, ContactFormState(action), this))
            rows.addView(row)
        }
    }
}
