package unnamed

import androidx.lifecycle.ViewModelProvider

/** Makes the slideshow tabs' category view model, the same one the news home uses. */
class CategorySetup(factory: ViewModelProvider.Factory) : ViewModelProvider.Factory by factory
