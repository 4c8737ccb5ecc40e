package unnamed

import androidx.lifecycle.ViewModel

/** Holds the part of the connect profile screen that it opens on. */
class StepViewModel(val initialStep: ProfileSection) : ViewModel()
