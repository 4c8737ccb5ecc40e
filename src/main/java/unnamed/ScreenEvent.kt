package unnamed

import android.content.Context
import android.os.Bundle

/** A screen view sent to Firebase as a named event's parameters ([primary]) from [secondary]. */
class ScreenEvent(val primary: Bundle, val secondary: Context)
