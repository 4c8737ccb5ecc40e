/*
 * Wraps a Dagger Provider as an IssueViewModelFactory and declares no members of its own.
 */
package unnamed

import dagger.internal.Provider

class ProviderFactory(private val provider: Provider<*>) : IssueViewModelFactory
