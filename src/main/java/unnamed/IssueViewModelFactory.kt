/*
 * A ViewModelProvider.Factory under its own name, adding no members.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

interface IssueViewModelFactory : ViewModelProvider.Factory
