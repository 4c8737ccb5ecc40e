package unnamed

/** A connector that prepares itself once the connect screen is built. */
interface Connector {
    suspend fun init()
}
