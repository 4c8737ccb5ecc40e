package unnamed

import androidx.annotation.StringRes
import com.telsanex.caminteresse.R

/** A subject the user can write to the editors about. */
enum class ContactAction(@StringRes val title: Int) {
    QUESTION(R.string.contact_action_question),
    MAGAZINE(R.string.contact_action_magazine),
    SUBSCRIPTION(R.string.contact_action_subscription),
    TECHNICAL(R.string.contact_action_technical),
}
