package unnamed

import androidx.lifecycle.ViewModel

/** Holds, for its screen, the repository of the app's tasks. */
class TaskViewModel(val repository: TaskRepository) : ViewModel()
