/*
 * Keeps a context, dispatcher set, contact settings and event source as private properties.
 */
package unnamed

import android.content.Context

class ContactSender(
    private val context: Context,
    private val dispatchers: DispatcherSet,
    private val contactSettings: ContactSettings,
    private val eventSource: EventSource
)
