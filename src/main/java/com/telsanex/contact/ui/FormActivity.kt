/*
 * Shows the chosen subject with an e-mail field and a message field, checks both when send is
 * tapped, and posts the message through the contact REST interface in the activity's lifecycle
 * scope. The subject is read from ContactActionHolder when the activity is created.
 */
package com.telsanex.contact.ui

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.telsanex.caminteresse.R
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.ContactActionHolder
import unnamed.ContactClient
import unnamed.ContactConfig
import unnamed.ContactFormFragment
import unnamed.ContactInitializer
import unnamed.ContactMessage
import unnamed.ContactService

/**
 * The contact form for the subject chosen on the contact screen. A blank message or a malformed
 * address is refused on its field; a sent message closes the form with RESULT_OK.
 */
class FormActivity : BaseActivity() {
    /** Set by the injector once the contact client is configured. */
    lateinit var contactClient: ContactInitializer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = ContactActionHolder.selectedAction
        // Without a chosen subject there is nothing to send about, so the form closes before
        // inflating its layout.
        if (action == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_contact_form)
        requireViewById<TextView>(R.id.contactFormSubject).setText(action.title)
        val email = requireViewById<EditText>(R.id.contactFormEmail)
        val message = requireViewById<EditText>(R.id.contactFormMessage)
        val status = requireViewById<TextView>(R.id.contactFormStatus)
        requireViewById<Button>(R.id.contactFormSend).setOnClickListener {
            val address = email.text.toString().trim()
            val text = message.text.toString().trim()
            val emailError = ContactFormFragment.emailError(address)
            // Checks run in order and stop at the first failure, so an e-mail error hides any
            // message error until the address is accepted.
            when {
                emailError != null -> email.error = getString(emailError)
                text.isEmpty() -> message.error = getString(R.string.contact_form_required)
                else -> lifecycleScope.launch {
                    // Any exception while building or sending the message counts as not sent, and
                    // so does an answer outside 2xx. Either way the form stays open with the
                    // failure text.
                    val sent = runCatching {
                        // The extras are copied into a new HashMap, so later changes to
                        // ContactConfig.extras don't reach this message.
                        val body = ContactMessage(ContactClient.appId, action.name, address, text, HashMap(ContactConfig.extras))
                        ContactService.restInterface!!.send(body).isSuccessful
                    }.getOrDefault(false)
                    if (sent) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        status.setText(R.string.contact_form_failed)
                    }
                }
            }
        }
    }
}
