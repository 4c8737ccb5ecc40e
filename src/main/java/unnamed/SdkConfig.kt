/*
 * Holds the SDK's construction inputs and derives the store and the connect services from the API
 * client.
 */
package unnamed

import android.content.Context

class SdkConfig(
    val context: Context,
    val apiClient: ApiClient,
    val trackingConfig: ClientTrackingConfiguration,
    val connectors: List<SubscriptionConnector<*>>,
    val settings: SubscriptionSdkSettings?,
    val sandbox: Boolean,
    val currentBrand: Brand,
) {
    val store get() = apiClient.storage
    /**
     * Built once, on first access, from the client's session as it is at that moment.
     */
    val services by lazy { ConnectServices(ConnectAnalytics(), apiClient.session) }
    val brand: Brand? get() = currentBrand
}
