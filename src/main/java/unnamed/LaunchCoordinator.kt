package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity

/** Applies the start-up settings once the app has them. */
class LaunchCoordinator(val settingsProvider: Settings) {
    class Settings(val lazyConfig: Lazy<ConfigSource>)

    companion object {
        /** Switches [activity] to the night mode [value] ([AppCompatDelegate]'s MODE_NIGHT_ constants). */
        fun applyStartupValue(activity: FragmentActivity, value: Int) {
            AppCompatDelegate.setDefaultNightMode(value)
        }
    }
}
