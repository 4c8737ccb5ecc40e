/*
 * Holds a context together with a kind number, both kept private.
 */
package unnamed

import android.content.Context

class AppContextHolder(private val context: Context, private val kind: Int)
