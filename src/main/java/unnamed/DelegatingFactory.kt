package unnamed

class DelegatingFactory(private val provider: tv7<*>) : KioskViewModelFactory
