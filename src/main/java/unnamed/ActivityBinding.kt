package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets the binding made by createBinding as the content view in onCreate; binding() is valid
 * from then on.
 */
abstract class ActivityBinding(@Suppress("UNUSED_PARAMETER") kind: Int) : AppCompatActivity() {

    private lateinit var screenBinding: ScreenBinding

    abstract fun createBinding(): ScreenBinding

    fun binding(): ScreenBinding = screenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenBinding = createBinding()
        setContentView(screenBinding.root)
    }
}
