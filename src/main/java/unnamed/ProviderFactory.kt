package unnamed

class ProviderFactory(private val provider: tv7<*>) : IssueViewModelFactory
