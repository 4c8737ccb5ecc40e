package unnamed

class DeferredFactory(private val provider: tv7<*>)
