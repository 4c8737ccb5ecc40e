// Stands in for the contact form API (REST): the dispatcher of an OkHttp MockWebServer that takes
// the app's messages to the editors and keeps them in memory.
package contactserver

import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import unnamed.ContactMessage

/**
 * POST /messages takes one message; one without a subject, an address or a text, or from an app
 * other than [appId], is refused with 400.
 */
class ContactServerDispatcher(private val appId: String) : Dispatcher() {
    val received = mutableListOf<ContactMessage>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.method != "POST" || request.requestUrl?.encodedPath?.endsWith("/messages") != true) {
            return MockResponse().setResponseCode(404)
        }
        val body = runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull()
            ?: return MockResponse().setResponseCode(400)
        fun text(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val fields = body.getAsJsonObject("fields")?.entrySet()?.associate { it.key to it.value.asString }.orEmpty()
        val message = ContactMessage(text("appId"), text("subject"), text("email"), text("message"), fields)
        if (message.appId != appId || message.subject.isBlank() || message.email.isBlank() || message.message.isBlank()) {
            return MockResponse().setResponseCode(400)
        }
        synchronized(received) { received += message }
        return MockResponse().setResponseCode(201)
    }
}
