/*
 * Sends a contact message through the form screen to a local MockWebServer whose dispatcher
 * records what arrives. The server's address is handed over through the contact.api.url system
 * property before the app is launched. After the test, the property is cleared and the server shut
 * down, so later tests see neither. The form is filled as the settings flow would leave it, with
 * the device fields in the shared extras and the subject in the shared holder.
 */
package settings

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.telsanex.caminteresse.R
import com.telsanex.contact.ui.FormActivity
import contactserver.ContactServerDispatcher
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppLauncher
import unnamed.ContactAction
import unnamed.ContactActionHolder
import unnamed.ContactConfig
import unnamed.ContactFields

@RunWith(RobolectricTestRunner::class)
class ContactFormTest {
    private val api = ContactServerDispatcher("app-android")
    /**
     * start() binds a free local port. server.url("/") later gives the base URL on that port.
     */
    private val server = MockWebServer().apply { dispatcher = api; start() }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty("contact.api.url")
    }

    @Test
    fun theFormRefusesAMalformedAddressThenSendsTheMessageWithTheDeviceFields() {
        // The property is set before the app is launched, so it is already in place whenever it is
        // read.
        System.setProperty("contact.api.url", server.url("/").toString())
        AppLauncher.main()
        // As the settings row and then the contact screen's row do.
        ContactConfig.extras.putAll(ContactFields.defaultValues())
        ContactActionHolder.selectedAction = ContactAction.TECHNICAL
        val form = Robolectric.buildActivity(FormActivity::class.java).setup().get()
        val email = form.requireViewById<EditText>(R.id.contactFormEmail)
        val send = form.requireViewById<Button>(R.id.contactFormSend)
        form.requireViewById<EditText>(R.id.contactFormMessage).setText("The reader stops on page 3.")

        // An address with nothing after the @ must be refused on the spot, leaving an error on the
        // field.
        email.setText("reader@")
        send.performClick()
        assertNotNull(email.error)

        email.setText("reader@example.org")
        send.performClick()
        // Polls up to 50 times with 100 ms sleeps, about five seconds, while the request goes over
        // the network. Idling the main looper lets the form act on the reply and finish.
        repeat(50) {
            if (!form.isFinishing) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertTrue(form.isFinishing)
        // single() also shows that the malformed attempt sent nothing.
        val message = api.received.single()
        assertEquals("TECHNICAL", message.subject)
        assertEquals("reader@example.org", message.email)
        assertEquals("Android", message.fields["os"])
    }
}
