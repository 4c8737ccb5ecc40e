/*
 * Keeps a context and a link resolver privately; no members are declared.
 */
package unnamed

import android.content.Context

class ShortcutPublisher(private val context: Context, private val linkResolver: LinkResolver)
