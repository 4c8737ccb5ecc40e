package unnamed

/** One sign-in method of the connect SDK: how its screen is built and whether its session is open. */
interface ConnectorModule {
    fun config(): ScreenFactory

    fun isConnected(): Boolean
}
