package unnamed

import android.widget.ScrollView

/**
 * A connect screen that shows messages, a loading state and the bar it put up last; a sign-in's
 * progress shows as its loading state.
 */
interface ActivityLifecycle : ActivityHostAware {
    override fun setProgressVisible(visible: Boolean) = setLoading(visible)

    fun showMessage(root: ScrollView, message: CharSequence)

    fun showMessageRes(root: ScrollView, message: Int)

    fun setActivityHost(host: ActivityHost?)

    fun getActivityHost(): ActivityHost?

    fun setLoading(isLoading: Boolean)
}
