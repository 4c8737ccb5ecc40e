package unnamed

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

/**
 * A [BaseActivity] whose content is the view binding made by [createBinding], with the toolbar
 * [toolBarId] as its action bar and [additionalMenuProvider]'s items in its menu.
 */
abstract class BindingBaseActivity<T : ViewBinding>(mode: Int) : BaseActivity(mode) {
    lateinit var binding: T

    abstract val toolBarId: Int
    abstract val additionalMenuProvider: MenuProviderHost?

    abstract fun createBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(toolBarId))
        additionalMenuProvider?.let { addMenuProvider(it, this) }
    }
}
