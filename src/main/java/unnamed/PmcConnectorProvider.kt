/*
 * Supplies a MultiViewModelFactory around the registry's connector, which must be a PMCConnector
 * or the cast throws.
 */
package unnamed

import com.torvito.android.v4.ui.connector.PMCConnector

object PmcConnectorProvider : () -> MultiViewModelFactory {
    override fun invoke(): MultiViewModelFactory {
        val pmcConnectorItem = ServiceRegistry.get().getConnector()
        return MultiViewModelFactory(pmcConnectorItem as PMCConnector)
    }
}
