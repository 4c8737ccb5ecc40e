package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat

/** A Custom Tabs intent ready to open a page. */
class CustomTabIntent(private val intent: Intent, private val startAnimation: Bundle?) {
    fun launch(context: Context, url: Uri) {
        intent.data = url
        ContextCompat.startActivity(context, intent, startAnimation)
    }
}
