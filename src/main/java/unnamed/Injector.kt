package unnamed

/**
 * Sets the injected fields of the app's screens. The application's component implements it.
 */
interface Injector {
    fun inject(target: Any)
}
