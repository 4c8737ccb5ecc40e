/*
 * Keeps a Context privately; no members are declared.
 */
package unnamed

import android.content.Context

class ShareHelper(private val context: Context)
