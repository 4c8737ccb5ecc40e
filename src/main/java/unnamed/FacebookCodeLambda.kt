/*
 * One callback object stands in for three lambdas, and kind picks which one runs. Kind 0 hands a
 * back-stack entry and the pending entries up to it to a navigator. Kind 1 fills in the TV login
 * code screen from a response and starts polling. Any other kind binds five statement parameters.
 * The five untyped fields mean something different for each kind and are cast only when used, so a
 * field that does not match its kind fails with ClassCastException.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.torvito.android.v4.ui.connector.social.facebook.FacebookCodeTvActivity
import com.torvito.android.v4.ui.connector.social.facebook.api.FacebookCodeResponse
import com.telsanex.caminteresse.R

/**
 * One-argument callback shared by several lambdas; [kind] selects which of them runs.
 */
class SharedCallback(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val entry = value as BackStackItem
                (first as BooleanHolder).value = true
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Any?>
                val indexOf = list.indexOf(entry)
                val entries: List<Any?>
                // If the entry is not in the list, an empty list is passed and the start index
                // does not change. For example, with start 2 and the entry at index 4, the sublist
                // holds indices 2 to 4, and start becomes 5 for the next call.
                if (indexOf != -1) {
                    // hand over the entries up to and including this one, then advance the start index
                    val startHolder = third as IntHolder
                    val start = startHolder.value
                    val end = indexOf + 1
                    entries = list.subList(start, end)
                    startHolder.value = end
                } else {
                    entries = emptyList()
                }
                (fourth as EntryNavigator).navigate(entry.destination, fifth as Bundle?, entry, entries)
            }
            1 -> {
                val response = value as FacebookCodeResponse?
                if (response != null) {
                    val progress = first as View
                    val parent = progress.parent as ViewGroup
                    // The delayed transition on the shared parent animates the switch from the
                    // progress view to the code content.
                    TransitionHelper.beginDelayed(parent, null)
                    CommonExtensions.hide(progress)
                    val contentCode = second as ViewGroup
                    CommonExtensions.show(contentCode)
                    val nextStepView = third as TextView
                    val activity = fourth as FacebookCodeTvActivity
                    nextStepView.text = activity.getString(
                        R.string.pmc_login_tv_nextStep,
                        TextHelpers.join("https://www.", response.url)
                    )
                    (fifth as TextView).text = response.code
                    val observer = ActivityCallback(activity, 2)
                    val viewModelLazy = activity.viewModelLazy
                    viewModelLazy.value.loginResult.observe(activity, observer)
                    val viewModel = viewModelLazy.value
                    val longCode = response.longCode
                    // Polling runs in the view model's scope, so it stops when the view model is
                    // cleared. It uses the interval and long code from this response.
                    CoroutineStarter.launch(
                        LifecycleScopes.forViewModel(viewModel),
                        null,
                        null,
                        LoginCodePollingTask(response.interval, viewModel, longCode, null),
                        3
                    )
                }
            }
            else -> {
                val statement = value as StatementBinder
                // When first is null, encodedId stays null, so parameters 1 and 4 are bound as
                // null.
                var encodedId: Long? = null
                val number = first as Int?
                if (number != null) {
                    val queries = fifth as QueriesHolder
                    encodedId = ((queries.adapters as AdapterSet).idAdapter.encode(number) as Number).toLong()
                }
                statement.bindString(0, second as String?)
                statement.bindLong(1, encodedId)
                statement.bindString(2, third as String?)
                statement.bindString(3, fourth as String?)
                // The same encoded id is bound at both index 1 and index 4.
                statement.bindLong(4, encodedId)
            }
        }
    }
}
