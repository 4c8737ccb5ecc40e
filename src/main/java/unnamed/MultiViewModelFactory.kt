/*
 * Creates view models from one factory class whose kind, fixed by the constructor used, selects
 * the creation path. Kinds 0 to 2 are built in the create that takes extras, and kinds 3 and 4 in
 * the one-argument create. Each create passes the kinds it does not build to the superclass
 * version, whose extras form calls back into the one-argument create.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import java.lang.NullPointerException

class MultiViewModelFactory private constructor(val kind: Int, val payload: Any) : ViewModelProvider.Factory {

    constructor(initializers: Array<rua<*>>) : this(0, initializers)

    constructor(initialStep: ProfileSection) : this(1, initialStep)

    constructor(connector: ConnectorConfig) : this(2, connector)

    constructor(taskHolder: TaskHolder) : this(3, taskHolder)

    constructor(consentReader: ConsentReader) : this(4, consentReader)

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (kind) {
            0 -> {
                var obj: T? = null
                // The loop does not stop at a match, so when several initializers name the same
                // class, the last one wins.
                for (initializer in payload as Array<out rua<*>>) {
                    if (initializer.a == modelClass) {
                        val viewModel = initializer.b.invoke(extras)
                        obj = viewModel as? T
                    }
                }
                // With no matching initializer, or a null result, the call fails with
                // IllegalArgumentException naming the class.
                obj ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
            }

            1 -> {
                StepViewModel(payload as ProfileSection) as T
            }

            2 -> {
                ConnectorViewModel(payload as ConnectorConfig) as T
            }

            else -> {
                // Kinds 3 and 4 go through the one-argument create.
                super.create(modelClass, extras)
            }
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (kind) {
            // Kinds 0 to 2 have no path here; the call ends in the superclass create or in the
            // exception that follows it.
            0, 1, 2 -> {
                super.create(modelClass)
                throw NullPointerException()
            }

            3 -> {
                payload as TaskHolder
                // The repository is fetched from the task's provider on each create, not once at
                // construction.
                TaskViewModel(payload.task.component.repositoryProvider.get() as TaskRepository) as T
            }

            else -> {
                ConsentViewModel(payload as ConsentReader) as T
            }
        }
    }
}
