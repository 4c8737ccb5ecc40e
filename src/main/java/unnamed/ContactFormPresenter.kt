/*
 * Keeps an Android context, a dispatcher set and contact settings as private constructor
 * properties.
 */
package unnamed

import android.content.Context

class ContactFormPresenter(
    private val context: Context,
    private val dispatchers: DispatcherSet,
    private val contactSettings: ContactSettings
)
