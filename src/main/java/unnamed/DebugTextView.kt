package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The debug line under a banner, naming its alias and slot.
 */
class DebugTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    TextView(context, attrs, defStyleAttr)
