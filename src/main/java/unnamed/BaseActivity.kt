package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telsanex.avengers.components.AvengersApplication

/**
 * The app's activities' base: the application's injector sets the screen's injected fields
 * before the activity is created, so they are ready in onCreate.
 */
abstract class BaseActivity(mode: Int = 0) : AppCompatActivity() {
    /** The screen's view binding, made on first use; none for screens that set their own views. */
    open val bindingLazy: Lazy<Any?>? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AvengersApplication).injector.inject(this)
        super.onCreate(savedInstanceState)
    }
}
