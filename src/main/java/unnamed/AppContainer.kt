package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** App-wide state shared by the components that live as long as the process. */
class AppContainer {
    val appState = AppState()
    val lifecycleRegistry = appState
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    companion object {
        @JvmStatic
        val instance = AppContainer()

        @JvmStatic
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    }
}
