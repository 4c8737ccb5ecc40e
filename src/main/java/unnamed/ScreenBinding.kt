/*
 * View binding interface that adds no members to ViewBinding.
 */
package unnamed

import androidx.viewbinding.ViewBinding

interface ScreenBinding : ViewBinding
