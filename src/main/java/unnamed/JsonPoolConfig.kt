/*
 * Takes the pool size from a system property, or uses 2,097,152 when the property is missing or
 * not numeric.
 */
package unnamed

object JsonPoolConfig {

    @JvmField
    val POOL_SIZE: Int

    init {
        POOL_SIZE = runCatching { System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull() }.getOrNull()
            ?: (2 * 1024 * 1024)
    }
}
