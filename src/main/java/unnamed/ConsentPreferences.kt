/*
 * A class built with an Android Context, which ConsentPrompter takes in.
 */
package unnamed

import android.content.Context

class ConsentPreferences(private val context: Context)
