package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.facebook.FacebookActivity

/** Opens Facebook's own login screen, where the login manager can't run (a TV). */
class FacebookFallbackContract : ActivityResultContract<Unit, ActivityResult>() {
    override fun createIntent(context: Context, input: Unit): Intent = Intent(context, FacebookActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}
