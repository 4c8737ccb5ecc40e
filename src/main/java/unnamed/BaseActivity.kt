package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.telsanex.avengers.components.AvengersApplication

/**
 * The app's activities' base: the application's injector sets the screen's injected fields, its
 * view model factory among them, before the activity is created, so they are ready in onCreate.
 */
abstract class BaseActivity(mode: Int = 0) : AppCompatActivity() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The screen's view binding, made on first use; none for screens that set their own views. */
    open val bindingLazy: Lazy<Any?>? get() = null

    /** `by viewModels()` builds the screen's view models with the injected factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as AvengersApplication).injector.inject(this)
        super.onCreate(savedInstanceState)
    }
}
